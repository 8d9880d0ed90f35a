/*
 * Checks ResultActivity, BigImgActivity and SharePicActivity using answers parsed by Gson from
 * JSON written in the test, so no server is involved. show puts the parsed answer, its type and a
 * picture path into the intent; rows reads the visible list items back as strings; shareDialog,
 * sent and picstore follow a share from the dialog to the chooser intent and the exported file.
 * Each test writes picstore/1.jpg first and clears FileProvider's root cache before and after,
 * because the external storage path changes from test to test.
 */
package com.ym.qqskjj.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.renlabex.cms.AnimelResult;
import com.renlabex.cms.BankResult;
import com.renlabex.cms.BaseResult;
import com.renlabex.cms.DriverResult;
import com.renlabex.cms.DrivinResult;
import com.renlabex.cms.ExcelRequestResult;
import com.renlabex.cms.FlowerResult;
import com.renlabex.cms.GeneralTextResult;
import com.renlabex.cms.HandTextResult;
import com.renlabex.cms.IdCardResult;
import com.renlabex.cms.InvoiceResult;
import com.renlabex.cms.UniversalResult;
import com.ym.qqskjj.BigImgActivity;
import com.ym.qqskjj.Constance;
import com.ym.qqskjj.R;
import com.ym.qqskjj.SharePicActivity;
import com.ym.qqskjj.h5.WebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The result screen's rows per type, copy, image, and the share dialog's ways out. No server: answers are built here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class ResultTest {
    /**
     * Two fields with image_status normal, used by the ID card row, image and share tests.
     */
    private static final String ID_CARD = "{\"words_result\":{\"姓名\":{\"words\":\"张三\"},\"性别\":{\"words\":\"男\"}},"
            + "\"words_result_num\":2,\"image_status\":\"normal\"}";

    private File image;

    @Before
    public void picture() throws Exception {
        // Also cleared before each test, so roots cached by another test class cannot point at an
        // old storage path.
        forgetFileProviderRoots();
        // The picture lives in picstore, the same folder exports go to, which the failing export
        // test relies on when it swaps that folder for a file.
        image = RecognitionTest.image("picstore/1.jpg", "Hello");
    }

    /** FileProvider keeps its roots per authority for the whole process, while each test has its own external storage. */
    @After
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    private ActivityController<ResultActivity> show(String type, Class<? extends BaseResult> cls, String json) {
        Intent intent = new Intent().putExtra("type", type).putExtra("result", new Gson().fromJson(json, cls))
                .putExtra("image", image.getPath());
        // setup() runs the full start, so the rows are already laid out when the test reads them.
        return Robolectric.buildActivity(ResultActivity.class, intent).setup();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The shown rows: "title:result", a text block as is, a baike card as "title|description". */
    private static List<String> rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.result_recycleview);
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so rows holds what fits on the w360dp-h1000dp screen
        // set in Config.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // Row kinds are told apart by which title id the item view contains; anything else is
            // read as a plain text block.
            if (v.findViewById(R.id.tv_row_title) != null) {
                rows.add(text(v, R.id.tv_row_title) + ":" + text(v, R.id.tv_row_result));
            } else if (v.findViewById(R.id.tv_baike_title) != null) {
                rows.add(text(v, R.id.tv_baike_title) + "|" + text(v, R.id.tv_baike_desc));
            } else {
                rows.add(text(v, R.id.tv_text_result));
            }
        }
        return rows;
    }

    private static Dialog shareDialog(Activity a) {
        a.findViewById(R.id.tv_share).performClick();
        // The dialog opened by the click is taken as the latest one shown.
        return ShadowDialog.getLatestDialog();
    }

    /** The ACTION_SEND inside the system chooser the activity started. */
    private static Intent sent(Activity a) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real share intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private static File picstore(String suffix) {
        // Exactly one file with the suffix must exist in picstore, so a second export of the same
        // kind would fail this count.
        File[] files = new File(Environment.getExternalStorageDirectory(), "picstore").listFiles((d, n) -> n.endsWith(suffix));
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void idCardRowsAndCopyPutsThemOnTheClipboardOnce() {
        ActivityController<ResultActivity> screen = show(Constance.TYPE_ID_CARD, IdCardResult.class, ID_CARD);
        ResultActivity a = screen.get();
        // Rows follow the JSON field order here.
        assertEquals(Arrays.asList("姓名:张三", "性别:男"), rows(a));
        a.findViewById(R.id.tv_copy).performClick();
        // Copy is clicked twice, yet the clip holds the rows once, each as title:result ending in
        // a newline.
        a.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = a.getSystemService(ClipboardManager.class);
        assertEquals("姓名:张三\n性别:男\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("文本已复制到剪贴板，快去粘贴吧！", ShadowToast.getTextOfLatestToast());
        // Once the screen is destroyed, the words kept in the companion are empty again.
        screen.pause().stop().destroy();
        assertEquals("", ResultActivity.Companion.getWords());
    }

    @Test
    public void eachTypesAnswerBecomesItsRows() {
        // Each case is type, answer class, JSON answer and the expected rows in shown order; in
        // the first two cases the rows come out in reverse JSON order.
        Object[][] cases = {
                {Constance.TYPE_DRIVIN_LICENSE, DrivinResult.class,
                        "{\"words_result\":{\"号牌号码\":{\"words\":\"京A12345\"},\"所有人\":{\"words\":\"张三\"}},\"words_result_num\":2}",
                        Arrays.asList("所有人:张三", "号牌号码:京A12345")},
                {Constance.TYPE_DRIVER_LICENSE, DriverResult.class,
                        "{\"words_result\":{\"准驾车型\":{\"words\":\"C1\"},\"姓名\":{\"words\":\"李四\"}},\"words_result_num\":2}",
                        Arrays.asList("姓名:李四", "准驾车型:C1")},
                // an empty field is left out
                {Constance.TYPE_BANKCARD, BankResult.class,
                        "{\"result\":{\"bank_card_number\":\"6222020200112233\",\"valid_date\":\"\",\"bank_card_type\":1,\"bank_name\":\"工商银行\"}}",
                        Arrays.asList("银行:工商银行", "银行卡号:6222020200112233")},
                {Constance.TYPE_GENERAL, GeneralTextResult.class,
                        "{\"words_result\":[{\"words\":\"第一行\"},{\"words\":\"第二行\"}],\"words_result_num\":2}",
                        Arrays.asList("第一行第二行")},
                {Constance.TYPE_HANDING, HandTextResult.class,
                        "{\"words_result\":[{\"words\":\"手写\"},{\"words\":\"文字\"}],\"words_result_num\":2}",
                        Arrays.asList("手写文字")},
                // titles from InvoiceBean, a goods list gives its first word, an empty value is left out
                {Constance.TYPE_INVOICE, InvoiceResult.class,
                        "{\"words_result\":{\"InvoiceCode\":\"012345\",\"Remarks\":\"\",\"TotalAmount\":\"100.00\","
                                + "\"CommodityName\":[{\"row\":\"1\",\"word\":\"办公用品\"},{\"row\":\"2\",\"word\":\"纸\"}]}}",
                        Arrays.asList("发票代码:012345", "合计金额:100.00", "货物名称:办公用品")},
                // header, body, footer cells; an empty cell is left out
                {Constance.TYPE_EXCEL, ExcelRequestResult.class,
                        "{\"result\":{\"result_data\":\"{\\\"form_num\\\":1,\\\"forms\\\":[{\\\"header\\\":[{\\\"word\\\":\\\"表头\\\"}],"
                                + "\\\"body\\\":[{\\\"word\\\":\\\"甲\\\"},{\\\"word\\\":\\\"\\\"}],\\\"footer\\\":[{\\\"word\\\":\\\"合计\\\"}]}]}\","
                                + "\"ret_msg\":\"已完成\",\"percent\":100,\"ret_code\":3}}",
                        Arrays.asList("words:表头", "words:甲", "words:合计")},
                // candidates without baike_url: scored rows
                {Constance.TYPE_ADVANCE_GENERAL, UniversalResult.class,
                        "{\"result_num\":2,\"result\":[{\"keyword\":\"苹果\",\"score\":0.8734,\"root\":\"水果\",\"baike_info\":{}},"
                                + "{\"keyword\":\"水果\",\"score\":0.5,\"root\":\"\",\"baike_info\":{}}]}",
                        Arrays.asList("苹果:87.34%", "水果:50.00%")},
                {Constance.TYPE_FLOWER_PLANTS, FlowerResult.class,
                        "{\"result\":[{\"name\":\"月季\",\"score\":0.9,\"baike_info\":{}}]}", Arrays.asList("月季:90.00%")},
                {Constance.TYPE_BIRDS_ANIMALS, AnimelResult.class,
                        "{\"result\":[{\"name\":\"熊猫\",\"score\":\"0.951234\",\"baike_info\":{}}]}", Arrays.asList("熊猫:95.12%")},
        };
        // Scores become percentages with two decimals: 0.8734 shows as 87.34%, and the animal
        // score, given as the string 0.951234, shows as 95.12%.
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            ActivityController<ResultActivity> screen = show((String) c[0], (Class<? extends BaseResult>) c[1], (String) c[2]);
            // The type is given as the failure message, so a mismatch names the case.
            assertEquals((String) c[0], c[3], rows(screen.get()));
            // Each screen is destroyed before the next one is built.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void firstCandidateWithBaikeUrlShowsOnlyItsCardWhichOpensThePage() {
        // The same baike_info goes into the first candidate of all three types; image_url is the
        // local picture path.
        String baike = "\"baike_info\":{\"baike_url\":\"http://baike.example/item\",\"image_url\":\"" + image.getPath()
                + "\",\"description\":\"常见的水果\"}";
        Object[][] cases = {
                {Constance.TYPE_ADVANCE_GENERAL, UniversalResult.class,
                        "{\"result\":[{\"keyword\":\"苹果\",\"score\":0.9,\"root\":\"\"," + baike + "},{\"keyword\":\"梨\",\"score\":0.1}]}"},
                {Constance.TYPE_FLOWER_PLANTS, FlowerResult.class,
                        "{\"result\":[{\"name\":\"苹果\",\"score\":0.9," + baike + "},{\"name\":\"梨\",\"score\":0.1}]}"},
                {Constance.TYPE_BIRDS_ANIMALS, AnimelResult.class,
                        "{\"result\":[{\"name\":\"苹果\",\"score\":\"0.9\"," + baike + "},{\"name\":\"梨\",\"score\":\"0.1\"}]}"},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            ActivityController<ResultActivity> screen = show((String) c[0], (Class<? extends BaseResult>) c[1], (String) c[2]);
            ResultActivity a = screen.get();
            // Only the first candidate's card is shown; the second candidate, which has no
            // baike_info, gives no row.
            assertEquals((String) c[0], Arrays.asList("苹果|常见的水果"), rows(a));
            // The text block container is hidden when a card is shown.
            assertEquals(View.GONE, a.findViewById(R.id.ll_text_root).getVisibility());
            ((RecyclerView) a.findViewById(R.id.result_recycleview)).getChildAt(0).performClick();
            // The test reads the page started from the card out of the application's shadow rather
            // than the activity's.
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
            // The page gets the candidate's baike_url and its name as the title.
            assertEquals("http://baike.example/item", page.getStringExtra("url"));
            assertEquals("苹果", page.getStringExtra("title"));
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void imageCollapsesExpandsAndOpensBigImage() {
        ResultActivity a = show(Constance.TYPE_ID_CARD, IdCardResult.class, ID_CARD).get();
        TextView toggle = a.findViewById(R.id.result_tv_toogle);
        toggle.performClick();
        // The first click hides the picture and the label changes to offer showing it again.
        assertEquals(View.GONE, a.findViewById(R.id.iv_img).getVisibility());
        assertEquals("展开图片", toggle.getText().toString());
        toggle.performClick();
        // The second click shows it again and restores the label.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_img).getVisibility());
        assertEquals("收起图片", toggle.getText().toString());

        a.findViewById(R.id.iv_img).performClick();
        Intent big = shadowOf(a).getNextStartedActivity();
        // Tapping the picture opens the full-size screen with the same path.
        assertEquals(image.getPath(), big.getStringExtra("image"));
        BigImgActivity full = Robolectric.buildActivity(BigImgActivity.class, big).setup().get();
        full.findViewById(R.id.big_iv_img).performClick();
        // A tap on the full-size picture closes that screen.
        assertTrue(full.isFinishing());
    }

    @Test
    public void cardShareOffersExcelWithTheRowsAndWeChat() throws Exception {
        ResultActivity a = show(Constance.TYPE_ID_CARD, IdCardResult.class, ID_CARD).get();
        Dialog dialog = shareDialog(a);
        // For this card type the PDF and picture options are hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_share_pdf).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_share_picture).getVisibility());
        dialog.findViewById(R.id.tv_share_excel).performClick();
        Intent send = sent(a);
        assertEquals("*/*", send.getType());
        File excel = picstore(".xls");
        // The stream uri built through FileProvider ends with the exported file's name.
        assertEquals(excel.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        Sheet sheet = Workbook.getWorkbook(excel).getSheet(0);
        // Each field fills one sheet row, with its name in column 0 and its value in column 1.
        assertEquals("姓名 张三 性别 男", sheet.getCell(0, 0).getContents() + " " + sheet.getCell(1, 0).getContents()
                + " " + sheet.getCell(0, 1).getContents() + " " + sheet.getCell(1, 1).getContents());

        shareDialog(a).findViewById(R.id.tv_share_wechat).performClick();
        // The outcome of this share option is posted, so idling runs it before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textShareMakesThePdfOrSharesThePicture() throws Exception {
        ResultActivity a = show(Constance.TYPE_GENERAL, GeneralTextResult.class,
                "{\"words_result\":[{\"words\":\"Hello World\"}],\"words_result_num\":1}").get();
        shareDialog(a).findViewById(R.id.tv_share_pdf).performClick();
        Intent pdfScreen = shadowOf(a).getNextStartedActivity();
        assertEquals("分享PDF", pdfScreen.getStringExtra("title"));
        // For this text type the words extra holds the text shown in the result.
        assertEquals("Hello World", pdfScreen.getStringExtra("words"));
        SharePicActivity share = Robolectric.buildActivity(SharePicActivity.class, pdfScreen).setup().get();
        assertEquals("分享PDF", ((TextView) share.findViewById(R.id.share_tv_title)).getText().toString());
        share.findViewById(R.id.share_tv_share).performClick();
        Intent send = sent(share);
        File pdf = picstore(".pdf");
        assertEquals(pdf.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        PdfReader reader = new PdfReader(pdf.getPath());
        // The text is read back from page 1 of the exported PDF.
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 1).contains("Hello World"));
        // Page 1 holds exactly one XObject, which is the picture.
        assertEquals(1, reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT).size());   // the image

        shareDialog(a).findViewById(R.id.tv_share_picture).performClick();
        Intent pictureScreen = shadowOf(a).getNextStartedActivity();
        assertEquals("分享图片", pictureScreen.getStringExtra("title"));
        share = Robolectric.buildActivity(SharePicActivity.class, pictureScreen).setup().get();
        share.findViewById(R.id.share_tv_share).performClick();
        send = sent(share);
        assertEquals("image/*", send.getType());
        // The picture is shared as it is, under its own file name.
        assertEquals(image.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void exportsThatCannotBeMadeAreNotShared() throws Exception {
        ResultActivity a = show(Constance.TYPE_ID_CARD, IdCardResult.class, ID_CARD).get();
        // The PDF screen is built straight from extras, then its picture is deleted so making the
        // PDF fails.
        Intent pdfScreen = new Intent().putExtra("title", "分享PDF").putExtra("image", image.getPath()).putExtra("words", "Hello");
        SharePicActivity share = Robolectric.buildActivity(SharePicActivity.class, pdfScreen).setup().get();
        assertTrue(image.delete());
        share.findViewById(R.id.share_tv_share).performClick();
        assertEquals(null, shadowOf(share).getNextStartedActivity());
        assertEquals("PDF生成失败", ShadowToast.getTextOfLatestToast());

        // a file stands where the export folder should be
        File picstore = image.getParentFile();
        // The folder must be empty before it can be deleted; a plain file then takes its name, so
        // the xls cannot be written.
        for (File left : picstore.listFiles()) {
            assertTrue(left.delete());
        }
        assertTrue(picstore.delete() && picstore.createNewFile());
        shareDialog(a).findViewById(R.id.tv_share_excel).performClick();
        // A failed Excel export starts nothing and shows its own toast.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertEquals("Excel生成失败", ShadowToast.getTextOfLatestToast());
    }
}
