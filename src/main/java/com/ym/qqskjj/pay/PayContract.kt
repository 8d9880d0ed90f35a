/*
 * Pairs the payment presenter and view interfaces: the presenter places and verifies orders and
 * loads the configuration, and the view receives each outcome as a callback.
 */
package com.ym.qqskjj.pay

class PayContract {

    interface Presenter {
        /**
         * 下单支付
         */
        fun pay(payType: String, goodsId: String)
        /**
         * 查询支付状态
         */
        fun verifyPay(order: String?, payType: Int)

        /**
         * The result is delivered through View.setPayInfo.
         */
        fun getPayInfo()

    }

    interface View {

        /*
       请求成功
        */
        fun verifyOrderSuc(payStatus: String)

        /*
               请求失败
                */
        fun verifyOrderFail()

        /*
              请求成功
               */
        fun requestOrderSuc()

        /*
               请求失败
                */
        fun requestOrderFail()

        fun setPayInfo(result: PayEntity)
    }
}
