package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.widget.ToastView;

import java.io.File;
import java.io.IOException;

/**
 * 查看合同文件：网络地址用 WebView 打开，本地 PDF 文件用 PdfRenderer 逐页显示。
 */
public class LookPDFActivity extends BaseActivity {

    public static void startLookPDFActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, LookPDFActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_pdf);
        initTitleView();
        topTitleView.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // An empty or missing url leaves the page showing only its title, and nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            ToastView.show("文件地址为空");
            return;
        }
        File file = new File(url);
        // PdfRenderer exists only from API 21, so older devices fall back to the WebView even for
        // a local file.
        if (file.exists() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById(R.id.web_view).setVisibility(View.GONE);
            findViewById(R.id.pdf_scroll).setVisibility(View.VISIBLE);
            showPdf(file);
        } else {
            WebView webView = (WebView) findViewById(R.id.web_view);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(file.exists() ? "file://" + url : url);
        }
    }

    /**
     * 每页渲染为一张与屏幕同宽的图片。
     */
    private void showPdf(File file) {
        LinearLayout pages = (LinearLayout) findViewById(R.id.pdf_pages);
        int width = getResources().getDisplayMetrics().widthPixels;
        ParcelFileDescriptor descriptor = null;
        PdfRenderer renderer = null;
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap;
                try {
                    // The height keeps the page's aspect ratio at screen width and uses integer
                    // division: a 612x792 page on a 1080-pixel screen gives 1080*792/612 = 1397
                    // pixels. The white fill gives transparent page areas a paper background.
                    bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                } finally {
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the next openPage, even when rendering throws.
                    page.close();
                }
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                pages.addView(imageView);
            }
        } catch (IOException e) {
            ToastView.show("文件打开失败");
        } finally {
            // Closing the renderer also closes the descriptor it took ownership of. The descriptor
            // is closed directly only when the renderer constructor failed.
            if (renderer != null) {
                renderer.close();
            } else if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
