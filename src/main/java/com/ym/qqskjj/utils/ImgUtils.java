/*
 * Writes app output files into a "picstore" folder at the root of external storage: a bitmap as a
 * JPEG, a PDF holding an image file plus a line of text, and a two-column XLS sheet. Each of the
 * three static methods builds the folder path itself, creates the folder if it is absent, and
 * returns the written file's path, or an empty string when writing failed. PDF and XLS names come
 * from the current time in milliseconds, while the JPEG name is supplied by the caller.
 */
package com.ym.qqskjj.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.renlabex.cms.NomealBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * 图片工具
 */
public class ImgUtils {
    //把bitmap保存本地
    public static String saveImageToGallery(Context context, String name, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picstore";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // An existing file with the same name is overwritten, because FileOutputStream truncates
        // it on open.
        File file = new File(appDir, name);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            // The stream is flushed and closed before the scanner broadcast so the scanner sees
            // the finished file; the broadcast goes out whether or not compress succeeded, with
            // quality 60 on the 0 to 100 JPEG scale.
            fos.flush();
            fos.close();
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // Returns "" when compress reports failure, and after a caught exception too.
            if (isSuccess) {
                return file.getPath();
            } else {
                return "";
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /*
     * 创建pdf
     * */
    public static String createPDF(String words, String filePath) {
        // Uses iText's default page size; the image is added centred, and the words follow as a
        // paragraph below it.
        Document document = new Document();
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picstore";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        String name = System.currentTimeMillis() + ".pdf";
        final File file = new File(appDir, name);
        PdfWriter writer = null;
        FileOutputStream out = null;
        try {
            // PdfWriter.getInstance must run before document.open so the writer is attached before
            // any content is added.
            out = new FileOutputStream(file);
            writer = PdfWriter.getInstance(document, out);
            document.open();
            //存入
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // decodeFile returns null when filePath cannot be decoded, so the compress call then
            // throws and the catch block returns an empty string.
            Bitmap captured = BitmapFactory.decodeFile(filePath);
            // Re-encoding at full quality hands iText JPEG bytes whatever format the source file
            // had.
            captured.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            //加入PDF
            Image image = Image.getInstance(stream.toByteArray());
            image.setAlignment(Element.ALIGN_CENTER);
            document.add(image);
            document.add(new Paragraph(words));
            // The document is closed first to finish the PDF structure, then the writer.
            document.close();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The closes above were skipped, so the file stream is closed here; "" means no PDF.
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            return "";
        }
        return file.getPath();
    }

    /*
     * 保存excel
     * */
    public static String saveExcel(ArrayList<NomealBean> lists) {
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picstore";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String name = System.currentTimeMillis() + ".xls";
        File file = new File(appDir, name);
        WritableWorkbook workbook;
        try {
            workbook = Workbook.createWorkbook(new FileOutputStream(file));
            // A single sheet named "info" at index 0 holds every bean.
            WritableSheet sheet = workbook.createSheet("info", 0);
            // Row i takes bean i, with the title in column 0 and the result in column 1, so three
            // beans fill A1:B3; an empty list still writes an empty sheet and returns a path.
            for (int i = 0; i < lists.size(); i++) {
                Label label = new Label(0, i, lists.get(i).getTitle());
                Label label1 = new Label(1, i, lists.get(i).getResult());
                sheet.addCell(label);
                sheet.addCell(label1);
            }
            // write must come before close; close also releases the stream opened above.
            workbook.write();
            workbook.close();
            return file.getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("ExcelLog", e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("ExcelLog", e.toString());
        } catch (WriteException e) {
            e.printStackTrace();
            Log.e("ExcelLog", e.toString());
        }
        // "" when a caught exception stopped the export.
        return "";
    }

}
