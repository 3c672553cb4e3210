/*
 * Previews a PDF from a URL. onCreate checks the address with MedicalPdfPolicy. download then
 * fetches the file tagged with this activity, checks status, size and header, and writes it to one
 * fixed cache file. render draws every page to a screen-wide bitmap, and print streams the same
 * file to the system print service. pdfFile is set only after a successful render, so the print
 * action stays hidden and print refuses until then. onDestroy cancels requests tagged with this
 * activity.
 */
package belsator.aiyouyun.ui.medicalcase.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.medicalcase.MedicalPdfPolicy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the PDF at "pdf_url" under MedicalPdfPolicy's rules (http/https address, at most
 * MAX_BYTES, a "%PDF-" header), renders its pages with PdfRenderer and can hand it to the system
 * print service.
 */
public class MedicalPdfPreviewActivity extends BaseActivity {
    private TextView tvMessage;
    private TextView tvPrint;
    private LinearLayout llPages;
    /**
     * Set only after render succeeds; print checks it for null.
     */
    private File pdfFile;

    public static void start(Context context, String pdfUrl) {
        Intent intent = new Intent(context, MedicalPdfPreviewActivity.class);
        intent.putExtra("pdf_url", pdfUrl);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_pdf_preview);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        tvPrint = (TextView) findViewById(R.id.tv_print);
        llPages = (LinearLayout) findViewById(R.id.ll_pages);
        ((TextView) findViewById(R.id.tv_title)).setText("PDF预览");
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvPrint.setOnClickListener(this);
        // Hidden until render succeeds, so printing is only offered for a file that actually
        // opened.
        tvPrint.setVisibility(View.GONE);
        String pdfUrl = getIntent().getStringExtra("pdf_url");
        // An address that MedicalPdfPolicy rejects shows an error, and no download is started.
        if (!MedicalPdfPolicy.validUrl(pdfUrl)) {
            tvMessage.setText("PDF地址无效");
            return;
        }
        download(pdfUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_print:
                print();
                break;
        }
    }

    @Override
    public void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void download(String pdfUrl) {
        tvMessage.setText("正在加载PDF…");
        OkHttpUtils.get(pdfUrl).tag(this).execute(new AbsCallback<File>() {
            @Override
            public File parseNetworkResponse(Response response) throws Exception {
                // Any status outside the 2xx range is refused before the body is read.
                if (!response.isSuccessful()) throw new IllegalStateException("PDF下载失败");
                // A declared length above MAX_BYTES is refused up front. An unknown length, which
                // OkHttp reports as -1, passes on to the counting loop below.
                if (response.body().contentLength() > MedicalPdfPolicy.MAX_BYTES) throw new IllegalStateException("PDF文件超过20MB，无法预览");
                // Reads at most one byte beyond the limit, so an oversized body without a length
                // is refused too.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                InputStream in = response.body().byteStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    if (out.size() > MedicalPdfPolicy.MAX_BYTES) throw new IllegalStateException("PDF文件超过20MB，无法预览");
                }
                // The whole body is held in memory so the header can be checked before anything is
                // written to disk.
                byte[] bytes = out.toByteArray();
                if (!MedicalPdfPolicy.pdfHeader(bytes)) throw new IllegalStateException("文件不是有效的PDF");
                // Every download overwrites the same cache file, so only the latest PDF is kept.
                File file = new File(getCacheDir(), "medical_preview.pdf");
                FileOutputStream fos = new FileOutputStream(file);
                // The stream is closed even when the write fails.
                try {
                    fos.write(bytes);
                } finally {
                    fos.close();
                }
                return file;
            }

            @Override
            public void onResponse(boolean isFromCache, File file, Request request, Response response) {
                // A result that arrives while the activity is finishing is dropped instead of
                // touching its views.
                if (isFinishing()) return;
                render(file);
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                if (isFinishing()) return;
                tvMessage.setText(e == null || e.getMessage() == null ? "PDF加载失败" : e.getMessage());
            }
        });
    }

    private void render(File file) {
        // Clears the pages of any earlier render first.
        llPages.removeAllViews();
        try {
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(fd);
            try {
                // Each bitmap is as wide as the screen, with its height scaled by the page's
                // aspect ratio. For example, a 1080-pixel screen and a 612×792 page give
                // 1080*792/612 = 1397 pixels after integer division. Both max(1, ...) calls guard
                // against zero sizes.
                int width = getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    Bitmap bitmap;
                    try {
                        bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError e) {
                        page.close();
                        break;
                    }
                    // Without this fill, the parts of the page that render does not paint would
                    // stay transparent.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // Each page must be closed before the next is opened, because PdfRenderer
                    // allows only one open page at a time.
                    page.close();
                    ImageView image = new ImageView(mContext);
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    llPages.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                // Shows the total page count. When an out-of-memory break left fewer views than
                // pages, it also says how many are shown, e.g. the first 3 of 10.
                tvMessage.setText("共" + renderer.getPageCount() + "页" + (llPages.getChildCount() < renderer.getPageCount() ? "，内存不足，仅显示前" + llPages.getChildCount() + "页" : ""));
            } finally {
                // The renderer is closed even when a page fails, and before pdfFile is set.
                renderer.close();
            }
            pdfFile = file;
            tvPrint.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            tvMessage.setText("PDF无法打开");
        }
    }

    private void print() {
        if (pdfFile == null) {
            UIUtils.toast(mContext, "PDF尚未加载完成");
            return;
        }
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            UIUtils.toast(mContext, "系统打印服务暂不可用");
            return;
        }
        final File file = pdfFile;
        printManager.print(file.getName(), new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                 LayoutResultCallback callback, Bundle extras) {
                // Layout reports the file as a document with no page count and always marks the
                // content as changed; the requested attributes do not alter the output.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(file.getName())
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                                WriteResultCallback callback) {
                try {
                    // Copies the file byte for byte into the destination descriptor in 8 KB
                    // chunks, ignoring the requested page ranges, and reports all pages as
                    // written.
                    InputStream in = new FileInputStream(file);
                    OutputStream out = new FileOutputStream(destination.getFileDescriptor());
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
                    } finally {
                        in.close();
                        out.close();
                    }
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (Exception e) {
                    // Any I/O failure is passed to the print framework with its message.
                    callback.onWriteFailed(e.getMessage());
                }
            }
        }, null);
    }
}
