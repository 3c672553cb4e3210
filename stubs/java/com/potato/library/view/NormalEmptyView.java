// Stand-in for the potato library's empty/loading/error view (the app maker's own, unpublished library).
package com.potato.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belsator.aiyouyun.R;

/**
 * Shows one of: loading (1), error (2), no content (3), or nothing, gone (4). It starts in the
 * loading state; its texts and pictures are set by the screen.
 */
public class NormalEmptyView extends FrameLayout {
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_GONE = 4;

    public LinearLayout ll_empty;
    public String mEmptyTxt;
    public String mErrorTxt;
    public String mLoadingTxt;
    public int mEmptyDrawableRes;
    public int mErrorDrawableRes;
    private int mType = TYPE_LOADING;
    private View mProgress;
    private ImageView mImage;
    private TextView mText;

    public NormalEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.potato_normal_empty, this, true);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        mProgress = findViewById(R.id.pb_loading);
        mImage = (ImageView) findViewById(R.id.iv_pic);
        mText = (TextView) findViewById(R.id.tv_text);
        mEmptyTxt = context.getString(R.string.potato_empty);
        mErrorTxt = context.getString(R.string.potato_error);
        mLoadingTxt = context.getString(R.string.potato_loading);
        setEmptyType(TYPE_LOADING);
    }

    public void setEmptyType(int type) {
        mType = type;
        setVisibility(type == TYPE_GONE ? View.GONE : View.VISIBLE);
        render();
    }

    private void render() {
        int type = mType;
        mProgress.setVisibility(type == TYPE_LOADING ? View.VISIBLE : View.GONE);
        int pic = type == TYPE_ERROR ? mErrorDrawableRes : type == TYPE_EMPTY ? mEmptyDrawableRes : 0;
        if (pic != 0) {
            mImage.setImageResource(pic);
        }
        mImage.setVisibility(pic != 0 ? View.VISIBLE : View.GONE);
        mText.setText(type == TYPE_ERROR ? mErrorTxt : type == TYPE_EMPTY ? mEmptyTxt : mLoadingTxt);
    }

    public void showEmpty() {
        setEmptyType(TYPE_EMPTY);
    }

    public void hide() {
        setEmptyType(TYPE_GONE);
    }

    public void setmEmptyTxt(String text) {
        mEmptyTxt = text;
        render();
    }

    public void setmErrorTxt(String text) {
        mErrorTxt = text;
        render();
    }

    public void setmLoadingTxt(String text) {
        mLoadingTxt = text;
        render();
    }

    public void setmEmptyDrawableRes(int res) {
        mEmptyDrawableRes = res;
        render();
    }

    public void setmErrorDrawableRes(int res) {
        mErrorDrawableRes = res;
        render();
    }
}
