/*
 * Shows a QR code for the string passed in the launching intent under "EXTRA_ID", with a caption
 * chosen by "EXTRA_TYPE". onCreate binds the views, reads both extras and turns off
 * pull-to-refresh. It then calls reqDetail, which shows the base screen's content without any
 * request, and finally encodes the string into a 150x150 bitmap. createQRCode returns null for
 * empty input or any encoding error, and the image view is then left untouched.
 */
package belsator.aiyouyun.ui.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.ui.fenzhen.QuickActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 根据传入的内容显示二维码
 */
public class QRCodeActivity extends BaseDetailActivity {
    public static final String TAG = QuickActivity.class.getSimpleName();

    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.tv_code_text)
    TextView tv_code_text;

    String appType = "";

    @Override
    public void render() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        // A missing extra yields null here, which createQRCode treats like an empty string and
        // returns no bitmap for.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        appType = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_TYPE");
        initView();
        mSwipeContainer.setRefreshEnable(false);
        // reqDetail only switches the base screen to its loaded state, so it must run after
        // initView has set up the containers.
        reqDetail();

        // Putting the constant first makes a null appType fall through to the last branch, which
        // hides the caption.
        if ("WXPAY".equals(appType)) {
            tv_code_text.setText("打开微信扫描二维码");
        } else if ("ALIPAY".equals(appType)) {
            tv_code_text.setText("打开支付宝扫描二维码");
        } else {
            tv_code_text.setVisibility(View.GONE);
        }

        // The sizes are raw pixels, not dp, so the code looks smaller on denser screens.
        Bitmap bitmap = QRCodeActivity.this.createQRCode(mId, 150, 150);
        if (bitmap != null) {
            ivCode.setImageBitmap(bitmap);
        }
    }

    //生成二维码图片
    public Bitmap createQRCode(String content, int width, int height) {
        try {
            // Empty content is rejected before encoding, because the encoder cannot produce a code
            // for it.
            if (content == null || "".equals(content)) {
                return null;
            }
            // 配置参数
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets scanners read the code even when part of it is damaged, at the cost of
            // denser modules.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 设置二维码容错率等级
            // 生成二维码矩阵信息
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width,
                    height, hst);
            // 定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            int[] pixels = new int[width * height];
            // Pixels are stored row by row: with width 150, module (x=3, y=2) goes to index
            // 2*150+3 = 303.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // 记录黑块信息
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // 设置图片的宽高和配置参数
            Bitmap bmp = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // Stride equals width because the array holds exactly one row per width entries with
            // no padding.
            bmp.setPixels(pixels, 0, width, 0, 0, width, height);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The bitmap goes through JPEG at quality 50 and is decoded again, so the caller
            // receives the decoded copy rather than bmp.
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            byte[] appicon = baos.toByteArray();// 转为byte数组
            return BitmapFactory.decodeByteArray(appicon, 0, appicon.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void reqDetail() {
        mSwipeContainer.showSucc();
        mScrollContainer.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
