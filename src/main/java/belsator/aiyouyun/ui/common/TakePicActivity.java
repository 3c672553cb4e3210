/*
 * Lets the user take a photo or pick several images from the gallery through the TakePhoto
 * library, then returns the chosen images by posting the incoming TakePicEvent on the default
 * EventBus. onCreate reads the event, slides the button panel in, picks a temp capture file and
 * sets up orientation correction and Luban compression. The button handlers start capture or
 * multi-pick, and the library reports back through takeSuccess, takeFail or takeCancel. Tapping
 * the background or cancel closes the screen.
 */
package belsator.aiyouyun.ui.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.potato.library.util.FileUtil;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.MainApplication;
import belsator.aiyouyun.common.event.TakePicEvent;
import belsator.aiyouyun.common.util.ReflectUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class TakePicActivity extends TakePhotoActivity {
    public static final String TAG = TakePicActivity.class.getSimpleName();
    /**
     * Intent extra key. The caller must put a Serializable TakePicEvent under it, and that event's
     * limit caps gallery picks.
     */
    public static final String EXTRA_EVNET = "EXTRAEVNET";
    TakePicEvent mEvent;
    TakePhotoOptions mTakePhotoOptions;
    @Bind(R.id.v_bg)
    View v_bg;
    @Bind(R.id.ll_bts)
    View ll_bts;
    private Activity mContext;
    private Uri imageUri;
    private int mLimit = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_pic);
        // Binding must come before anim(), which animates ll_bts.
        ButterKnife.bind(this);
        mEvent = (TakePicEvent) getIntent().getSerializableExtra(EXTRA_EVNET);
        mLimit = mEvent.limit;
        anim();
        // A new timestamp-named jpg in tmp_pic_dir is chosen each time the activity is created,
        // and every capture from this screen writes to that same URI.
        File file = FileUtil.getTmpFile(mContext, "tmp_pic_dir", System.currentTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(file);

        mTakePhotoOptions = new TakePhotoOptions.Builder().setCorrectImage(true).create();
        getTakePhoto().setTakePhotoOptions(mTakePhotoOptions);
        configCompress(getTakePhoto());
    }

    private void configCompress(TakePhoto takePhoto) {
        // Compression aims for 51200 bytes (50 KB) within the screen size, for example at most
        // 1080x1920 on such a screen. The values pass through strings and are parsed back to ints.
        String maxSize = "51200";
        String showWidth = MainApplication.screenWidth + "";
        String showHeight = MainApplication.screenHight + "";
        int compressSize = Integer.parseInt(maxSize);//压缩到的的大小
        int width = Integer.parseInt(showWidth);
        int height = Integer.parseInt(showHeight);
        LubanOptions option = new LubanOptions.Builder()
                .setMaxHeight(height)//图片高度(像素)
                .setMaxWidth(width)//图片宽度(像素)
                .setMaxSize(compressSize)//压缩的目标大小(b)
                .create();
        CompressConfig compressConfig = CompressConfig.ofLuban(option);
        // Keeps the uncompressed original alongside the compressed result.
        compressConfig.enableReserveRaw(true);
        takePhoto.onEnableCompress(compressConfig, false);
    }

    void anim() {
        Animation inAnim = AnimationUtils.loadAnimation(mContext, R.anim.in_from_down);
        ll_bts.startAnimation(inAnim);
    }

    @OnClick(R.id.v_bg)
    public void click_v_bg(View view){
        finishWithAnim();
    }

    private void finishWithAnim(){
        // overridePendingTransition takes effect only right after finish. Here out_alpha_filter is
        // the enter animation and there is no exit animation.
        finish();
        overridePendingTransition(R.anim.out_alpha_filter, 0);
    }

    @OnClick(R.id.bt_take_photo)
    public void click_bt_take_photo(View view) {
        getTakePhoto().onPickFromCapture(imageUri);
    }

    @OnClick(R.id.bt_gallery)
    public void click_bt_gallery(View view) {
        // Gallery picking is capped at the limit taken from the event in onCreate.
        getTakePhoto().onPickMultiple(mLimit);
    }

    @OnClick(R.id.bt_cancel)
    public void click_bt_cancel(View view) {
        finishWithAnim();
    }

    @Override
    public void takeSuccess(TResult result) {
        // The images are attached to the same event object that came in the intent, so subscribers
        // get the caller's event with its results filled in. The dialog is dismissed before
        // finish, while isFinishing is still false.
        mEvent.images = result.getImages();
        EventBus.getDefault().post(mEvent);
        dismissTPDialog();
        finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancellation are only logged, and the screen stays open for another try.
        L.d(msg);
    }

    @Override
    public void takeCancel() {
        L.d("takeCancel");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its own state into the bundle so an operation in progress can be
        // restored after recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        dismissTPDialog();
        super.onDestroy();
    }

    private void dismissTPDialog() {
        // Uses reflection to read the progress dialog held in TakePhotoImpl's field
        // wailLoadDialog, and dismisses it when it is set and the activity is not finishing.
        Object object = ReflectUtil.getFieldValue(this, "wailLoadDialog", TakePhotoImpl.class);
        if (object != null && !isFinishing()) {
            ((ProgressDialog) object).dismiss();
        }
    }
}
