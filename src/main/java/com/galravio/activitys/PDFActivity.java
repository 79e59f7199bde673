/*
 * Shows an investment contract PDF named by the contract extra, cached in a PDF folder on external
 * storage. At start a cached file is shown at once. Otherwise the file downloads automatically
 * only on Wi-Fi; without Wi-Fi it waits for the download button, which asks for confirmation on
 * mobile data. downloadPdf writes the file with Ion while a non-cancelable dialog offers a cancel
 * button, and listener and callback classes receive the activity to report progress and
 * completion.
 */
package com.galravio.activitys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.joanzapata.pdfview.PDFView;
import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.views.MessageDialog;

import java.io.File;

public class PDFActivity extends BaseActivity {

  com.afollestad.materialdialogs.MaterialDialog downloadDialog;

  private String contractName;

  @Bind(R.id.v_pdf)
  PDFView pdfView;

  @Bind(R.id.llyt_download)
  View downloadView;

  private static boolean isWifiConnected(Context context) {
    ConnectivityManager connMgr =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
    // A null active network, as when offline, returns false, so start-up does not download.
    return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_pdf;
  }

  @Override
  protected void initViews() {
    setTitle("投资协议");
    // The folder is created before any download so Ion has an existing parent directory to write
    // into.
    File dir = new File(getPdfDir());
    if (!dir.exists()) {
      dir.mkdirs();
    }

    contractName = getIntent().getStringExtra("contract");

    boolean isWifiConn = isWifiConnected(this);

    if (getPdfFile(contractName).exists()) {
      showPdf();
    } else if (isWifiConn) {
      downloadPdf();
    }
  }

  final void showPdf() {
    // The download panel is hidden even when the file turns out to be missing below.
    downloadView.setVisibility(View.GONE);
    File pdfFile = getPdfFile(contractName);
    if (pdfFile.exists()) {
      pdfView.fromFile(pdfFile).swipeVertical(true).showMinimap(true).enableSwipe(true).load();
    }
  }

  private void showMobileDataDialog() {
    MessageDialog dialog = new MessageDialog(this);
    dialog.setContent("您当前使用的是移动网络, 是否继续下载").setOkButton("下载", new PdfDismissRetryClickListener(this, dialog))
        .setCancelButton("取消", new PdfDismissClickListener(this ,dialog));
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

    com.koushikdutta.async.future.Future<File> task =
        com.koushikdutta.ion.Ion.with(context)
            .load(url)
            .progress(new PdfProgressListener(this))
            .write(pdfFile).setCallback(new PdfDownloadCallback(this));

    // autoDismiss(false) keeps the dialog open when cancel is pressed, leaving that to
    // PdfDeleteDialogCallback, which is given the running download and its target file.
    downloadDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
        .progress(true, 0)
        .content("下载中...")
        .autoDismiss(false)
        .cancelable(false)
        .positiveText("取消")
        .onPositive(new PdfDeleteDialogCallback(this, task, pdfFile))
        .progressIndeterminateStyle(false)
        .show();
  }

  private String getExternalStoragePath() {
    return Environment.getExternalStorageDirectory().getPath();
  }

  private String getPdfDir() {
    return getExternalStoragePath() + File.separator + "PDF";
  }

  /**
   * String concatenation turns a null name into a file named null, so a missing contract extra
   * still yields a path.
   */
  public File getPdfFile(String fileName) {
    return new File(getPdfDir() + File.separator + fileName);
  }
}
