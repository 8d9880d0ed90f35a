/*
 * Imitates the Baidu AI token, OCR and image-classify endpoints. handle merges the query with any
 * form body, then oauth/2.0/token checks the client pair and records the issued token, while the
 * listed API paths check that token before ocr runs tesseract. ocr writes the image and
 * tesseract's output to a temporary folder and pairs the text lines with the tsv line boxes in
 * order. Each endpoint then shapes its reply from those lines, and the field endpoints take "label
 * value" pairs through labelled.
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Stream;

/**
 * Stand-in for Baidu AI (NetConfig.BASE_BAIDU_URL, "https://aip.baidubce.com/"): oauth/2.0/token
 * issues access tokens to the known client pairs, and the OCR and image-classify endpoints of
 * BaiduApi read the posted base64 image with Debian's tesseract (chi_sim+eng) and fill each reply
 * from the text found: "label value" lines become card fields, classification names what the
 * image says with tesseract's confidence as score.
 */
public class BaiduStub extends StubServer {

    /** client_id → client_secret: the two pairs CamerFragment sends (card/text and image). */
    private static final Map<String, String> CLIENTS = Map.of(
            "YOUR_BAIDU_API_KEY", "YOUR_BAIDU_SECRET_KEY",
            "YOUR_BAIDU_IMG_API_KEY", "YOUR_BAIDU_IMG_SECRET_KEY");

    /** Chinese labels of the VAT invoice (as in InvoiceBean) → reply keys. */
    private static final Map<String, String> INVOICE_KEYS = new LinkedHashMap<>();

    static {
        String[] kv = {"InvoiceType", "发票种类", "InvoiceTypeOrg", "发票名称", "InvoiceCode", "发票代码",
                "InvoiceNum", "发票号码", "MachineNum", "机打号码", "MachineCode", "机器编号", "CheckCode", "校验码",
                "InvoiceDate", "开票日期", "PurchaserName", "购方名称", "PurchaserRegisterNum", "购方纳税人识别号",
                "PurchaserAddress", "购方地址及电话", "PurchaserBank", "购方开户行及账号", "Password", "密码区",
                "CommodityName", "货物名称", "CommodityType", "规格型号", "CommodityUnit", "单位", "CommodityNum", "数量",
                "CommodityPrice", "单价", "CommodityAmount", "金额", "CommodityTaxRate", "税率", "CommodityTax", "税额",
                "SellerName", "销售方名称", "SellerRegisterNum", "销售方纳税人识别号", "SellerAddress", "销售方地址及电话",
                "SellerBank", "销售方开户行及账号", "TotalAmount", "合计金额", "TotalTax", "合计税额",
                "AmountInWords", "价税合计(大写)", "AmountInFiguers", "价税合计(小写)", "Payee", "收款人",
                "Checker", "复核", "NoteDrawer", "开票人", "Remarks", "备注"};
        for (int i = 0; i < kv.length; i += 2) {
            INVOICE_KEYS.put(kv[i + 1], kv[i]);
            INVOICE_KEYS.put(kv[i], kv[i]);
        }
    }

    private static final List<String> IDCARD_FRONT = List.of("姓名", "性别", "民族", "出生", "住址", "公民身份号码");
    private static final List<String> IDCARD_BACK = List.of("签发机关", "签发日期", "失效日期");

    /** One line of recognised text with its box and mean confidence (0..1). */
    static final class Line {
        String text;
        int left, top, width, height;
        double score;

        Map<String, Object> location() {
            return Json.map("top", top, "left", left, "width", width, "height", height);
        }
    }

    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // access_token → client_id
    private final AtomicLong logId = new AtomicLong(System.currentTimeMillis() * 1000);

    public static BaiduStub start(int port) throws IOException {
        BaiduStub s = new BaiduStub();
        s.listen(port);
        return s;
    }

    @Override
    protected Reply handle(Request r) throws Exception {
        Map<String, String> p = new LinkedHashMap<>(r.query);
        if (r.method.equals("POST")) parseForm(r.body).forEach(p::putIfAbsent);
        if (r.path.equals("oauth/2.0/token")) {
            String id = p.getOrDefault("client_id", "");
            if (!"client_credentials".equals(p.get("grant_type")) || !CLIENTS.containsKey(id)
                    || !CLIENTS.get(id).equals(p.get("client_secret"))) {
                return Reply.json(401, Json.map("error", "invalid_client", "error_description", "unknown client id"));
            }
            String token = "24." + UUID.randomUUID().toString().replace("-", "") + ".2592000."
                    + System.currentTimeMillis() / 1000 + "." + Math.abs(id.hashCode());
            // Tokens stay valid for as long as the process runs. Baidu stops accepting a token
            // once its expires_in of 30 days has passed, but this map never drops one.
            tokens.put(token, id);
            return Reply.json(200, Json.map("refresh_token", "25." + UUID.randomUUID().toString().replace("-", ""),
                    "expires_in", 2592000, "session_key", UUID.randomUUID().toString().replace("-", ""),
                    "access_token", token, "scope", "public vis-ocr_ocr brain_all_scope",
                    "session_secret", UUID.randomUUID().toString().replace("-", "")));
        }
        String api = r.path.replaceFirst("^rest/2\\.0/", "");
        if (!List.of("ocr/v1/general_basic", "ocr/v1/handwriting", "ocr/v1/idcard", "ocr/v1/vehicle_license",
                "ocr/v1/driving_license", "ocr/v1/vat_invoice", "ocr/v1/bankcard", "solution/v1/form_ocr/request",
                "image-classify/v1/animal", "image-classify/v1/plant", "image-classify/v2/advanced_general").contains(api)) {
            return Reply.text(404, "text/plain; charset=utf-8", "not found");
        }
        long log = logId.incrementAndGet();
        if (!tokens.containsKey(p.getOrDefault("access_token", ""))) {
            return Reply.json(200, Json.map("error_code", 110, "error_msg", "Access token invalid or no longer valid", "log_id", log));
        }
        List<Line> lines;
        try {
            // Results come only from text that tesseract can read in the image, not from Baidu's
            // recognition models. Of the posted parameters, only image, access_token and
            // id_card_side affect the reply; other options are ignored.
            lines = ocr(Base64.getMimeDecoder().decode(p.getOrDefault("image", "")));
        } catch (IOException | IllegalArgumentException e) {
            return Reply.json(200, Json.map("error_code", 216201, "error_msg", "image format error", "log_id", log));
        }
        Map<String, Object> out = Json.map("log_id", log);
        switch (api) {
            case "ocr/v1/general_basic":
            case "ocr/v1/handwriting": {
                List<Object> words = new ArrayList<>();
                for (Line l : lines) {
                    words.add(api.endsWith("handwriting") ? Json.map("words", l.text, "location", l.location())
                            : Json.map("words", l.text));
                }
                out.put("words_result_num", words.size());
                out.put("words_result", words);
                break;
            }
            case "ocr/v1/idcard": {
                Map<String, Object> fields = new LinkedHashMap<>();
                for (Line l : lines) {
                    String[] lv = labelled(l);
                    if (lv != null) fields.put(lv[0], Json.map("words", lv[1], "location", l.location()));
                }
                boolean front = !"back".equals(p.get("id_card_side"));
                List<String> mine = front ? IDCARD_FRONT : IDCARD_BACK;
                List<String> other = front ? IDCARD_BACK : IDCARD_FRONT;
                String status = "non_card";
                if (fields.keySet().stream().anyMatch(mine::contains)) status = "normal";
                else if (fields.keySet().stream().anyMatch(other::contains)) status = "reversed_side";
                else if (!fields.isEmpty()) status = "normal";
                out.put("words_result", fields);
                out.put("words_result_num", fields.size());
                out.put("image_status", status);
                break;
            }
            case "ocr/v1/vehicle_license":
            case "ocr/v1/driving_license": {
                Map<String, Object> fields = new LinkedHashMap<>();
                for (Line l : lines) {
                    String[] lv = labelled(l);
                    if (lv != null) fields.put(lv[0], Json.map("words", lv[1]));
                }
                out.put("words_result", fields);
                out.put("words_result_num", fields.size());
                break;
            }
            case "ocr/v1/vat_invoice": {
                Map<String, Object> fields = new LinkedHashMap<>();
                for (Line l : lines) {
                    String[] lv = labelled(l);
                    if (lv == null) continue;
                    String key = INVOICE_KEYS.getOrDefault(lv[0], lv[0]);
                    if (key.startsWith("Commodity")) {
                        // 商品行: one {row, word} per line with that label
                        @SuppressWarnings("unchecked")
                        List<Object> rows = (List<Object>) fields.computeIfAbsent(key, k -> new ArrayList<>());
                        rows.add(Json.map("row", String.valueOf(rows.size() + 1), "word", lv[1]));
                    } else {
                        fields.put(key, lv[1]);
                    }
                }
                if (fields.isEmpty()) {
                    out.put("error_code", 282103);
                    out.put("error_msg", "target recognize error");
                } else {
                    out.put("words_result", fields);
                    out.put("words_result_num", fields.size());
                }
                break;
            }
            case "ocr/v1/bankcard": {
                Map<String, Object> card = Json.map("bank_card_number", "", "valid_date", "", "bank_card_type", 0, "bank_name", "");
                for (Line l : lines) {
                    String[] lv = labelled(l);
                    if (lv == null) continue;
                    switch (lv[0]) {
                        case "卡号": case "bank_card_number": card.put("bank_card_number", lv[1]); break;
                        case "有效期": case "valid_date": card.put("valid_date", lv[1]); break;
                        case "银行": case "bank_name": card.put("bank_name", lv[1]); break;
                        case "卡类型": case "bank_card_type":
                            card.put("bank_card_type", lv[1].contains("借记") || lv[1].equals("1") ? 1
                                    : lv[1].contains("信用") || lv[1].equals("2") ? 2 : 0);
                            break;
                        default: break;
                    }
                }
                if (((String) card.get("bank_card_number")).isEmpty()) {
                    out.put("error_code", 216630);
                    out.put("error_msg", "recognize bank card error");
                } else {
                    out.put("result", card);
                }
                break;
            }
            case "solution/v1/form_ocr/request": {
                // 每行一个单元格: row i, column 0
                List<Object> body = new ArrayList<>();
                for (int i = 0; i < lines.size(); i++) {
                    Line l = lines.get(i);
                    body.add(Json.map("rect", l.location(), "column", List.of(0), "row", List.of(i), "word", l.text));
                }
                String data = lines.isEmpty() ? "" : Json.write(Json.map("form_num", 1, "forms",
                        List.of(Json.map("header", List.of(), "body", body, "footer", List.of()))));
                out.put("result", Json.map("result_data", data, "ret_msg", "已完成", "percent", 100, "ret_code", 3));
                break;
            }
            // Unlike Baidu, which names the animal, plant or object it sees, these endpoints
            // return the image's text lines as candidates, scored by tesseract's mean word
            // confidence.
            default: {
                // animal, plant, advanced_general: one candidate per line of text, best first
                List<Line> sorted = new ArrayList<>(lines);
                sorted.sort(Comparator.comparingDouble((Line l) -> l.score).reversed());
                List<Object> result = new ArrayList<>();
                for (Line l : sorted) {
                    if (api.endsWith("animal")) {
                        result.add(Json.map("name", l.text, "score", String.format("%.6f", l.score), "baike_info", Json.map()));
                    } else if (api.endsWith("plant")) {
                        result.add(Json.map("name", l.text, "score", l.score, "baike_info", Json.map()));
                    } else {
                        result.add(Json.map("keyword", l.text, "score", l.score, "root", "", "baike_info", Json.map()));
                    }
                }
                if (api.endsWith("advanced_general")) out.put("result_num", result.size());
                out.put("result", result);
                break;
            }
        }
        return Reply.json(200, out);
    }

    /** "label value" split at the first whitespace, or null for a line without a value. */
    private static String[] labelled(Line l) {
        String[] lv = l.text.split("\\s+", 2);
        return lv.length < 2 ? null : new String[]{lv[0], lv[1].trim()};
    }

    /**
     * Runs tesseract once for the text (txt) and the word boxes and confidences (tsv). Text lines
     * and tsv lines are paired in order.
     */
    private static List<Line> ocr(byte[] image) throws IOException {
        Path dir = Files.createTempDirectory("baidustub");
        try {
            Path img = dir.resolve("image");
            Files.write(img, image);
            Process proc = new ProcessBuilder("tesseract", img.toString(), dir.resolve("out").toString(),
                    "-l", "chi_sim+eng", "txt", "tsv")
                    .redirectErrorStream(true).redirectOutput(dir.resolve("log").toFile()).start();
            if (!proc.waitFor(60, TimeUnit.SECONDS)) {
                proc.destroyForcibly();
                throw new IOException("tesseract timed out");
            }
            if (proc.exitValue() != 0) throw new IOException("tesseract failed");
            List<Line> lines = new ArrayList<>();
            for (String t : Files.readAllLines(dir.resolve("out.txt"), StandardCharsets.UTF_8)) {
                if (t.trim().isEmpty()) continue;
                Line l = new Line();
                l.text = t.trim();
                lines.add(l);
            }
            // tsv: level page block par line word left top width height conf text
            List<double[]> boxes = new ArrayList<>(); // left, top, width, height, conf sum, words
            String lineKey = null;
            for (String row : Files.readAllLines(dir.resolve("out.tsv"), StandardCharsets.UTF_8)) {
                String[] c = row.split("\t", -1);
                if (c.length < 12 || !c[0].equals("5") || c[11].trim().isEmpty()) continue;
                String key = c[2] + "/" + c[3] + "/" + c[4];
                int left = Integer.parseInt(c[6]), top = Integer.parseInt(c[7]);
                int right = left + Integer.parseInt(c[8]), bottom = top + Integer.parseInt(c[9]);
                if (!key.equals(lineKey)) {
                    boxes.add(new double[]{left, top, right, bottom, 0, 0});
                    lineKey = key;
                }
                double[] b = boxes.get(boxes.size() - 1);
                b[0] = Math.min(b[0], left);
                b[1] = Math.min(b[1], top);
                b[2] = Math.max(b[2], right);
                b[3] = Math.max(b[3], bottom);
                b[4] += Math.max(0, Double.parseDouble(c[10]));
                b[5]++;
            }
            for (int i = 0; i < lines.size(); i++) {
                Line l = lines.get(i);
                if (i < boxes.size()) {
                    double[] b = boxes.get(i);
                    l.left = (int) b[0];
                    l.top = (int) b[1];
                    l.width = (int) (b[2] - b[0]);
                    l.height = (int) (b[3] - b[1]);
                    l.score = Math.round(b[4] / b[5] / 100 * 1e6) / 1e6;
                }
            }
            return lines;
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            try (Stream<Path> s = Files.walk(dir)) {
                s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }
}
