package com.ym.qqskjj;

/**
 * Result of a WeChat pay request, posted on RxBus under Constant.PAY_RESULT.
 * txt carries the JSON of the pay response (its extData is the order number) or the error text.
 */
public class PayResultEntity {

    private boolean paySuc;
    private String txt;
    private int payType;

    public boolean isPaySuc() {
        return paySuc;
    }

    public void setPaySuc(boolean paySuc) {
        this.paySuc = paySuc;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
