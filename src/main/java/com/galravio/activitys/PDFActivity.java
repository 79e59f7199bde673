package com.galravio.activitys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.joanzapata.pdfview.PDFView;
import com.kaisafax.app.R;
import com.galravio.app.SessionManager;
import com.galravio.views.MessageDialog;

import java.io.File;

public class PDFActivity extends BaseActivity {

  com.afollestad.materialdialogs.q progressDialog2;

  private String contractName;

  @Bind(R.id.v_pdf)
  PDFView pdfView;

  @Bind(R.id.llyt_download)
  View downloadView;

  private static boolean isWifiConnected(Context context) {
    ConnectivityManager connMgr =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
    return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_pdf;
  }

  @Override
  protected void initViews() {
    setTitle("投资协议");
    File dir = new File(getPdfDir());
    if (!dir.exists()) {
      dir.mkdirs();
    }

    String intentContract = getIntent().getStringExtra("contract");
    contractName = intentContract;

    boolean isWifiConn = isWifiConnected(this);

    if (getPdfFile(contractName).exists()) {
      showPdf();
    } else if (isWifiConn) {
      downloadPdf();
    }
  }

  final void showPdf() {
    downloadView.setVisibility(View.GONE);
    File pdfFile = getPdfFile(contractName);
    if (pdfFile.exists()) {
      pdfView.a(pdfFile).c(true).a(true).b(true).a();
    }
  }

  private void showMobileDataDialog() {
    MessageDialog dialog = new MessageDialog(this);
    dialog.setMessage("您当前使用的是移动网络, 是否继续下载").setPositiveButton("下载", new PdfDismissRetryClickListener(this, dialog))
        .setNegativeButton("取消", new PdfDismissClickListener(this ,dialog));
    dialog.setCancelable(false);
    dialog.show();
  }

  @OnClick(R.id.tv_download) void downloadAction() {
    if (!isWifiConnected(this)) {
      showMobileDataDialog();
    } else {
      downloadPdf();
    }
  }

  final void downloadPdf() {
    String url = SessionManager.buildContractUrl(this, contractName);
    final File pdfFile = getPdfFile(contractName);

    com.a.a.c.i<File> task =
        com.a.b.ag.a(context)
            .h(url)
            .h(new PdfProgressListener(this))
            .e(pdfFile).a(new PdfDownloadCallback(this));

    progressDialog2 = new com.afollestad.materialdialogs.w(this)
        .a(true, 0)
        .b("下载中...")
        .d(false)
        .b(false)
        .c("取消")
        .a(new PdfDeleteDialogCallback(this, task, pdfFile))
        .a(false)
        .i();
  }

  private String getExternalStoragePath() {
    return Environment.getExternalStorageDirectory().getPath();
  }

  private String getPdfDir() {
    return getExternalStoragePath() + File.separator + "PDF";
  }

  public File getPdfFile(String fileName) {
    String filePath = getPdfDir() + File.separator + fileName;
    return new File(filePath);
  }
}
