/*
 * Drives a two-step ID card scan on top of the SenseTime IDCardActivity: first the front, then the
 * back. On a front detection it saves the card image as a timestamped JPEG under
 * CustomConfig.IMAGE_PATH, keeps the path in fontImg, switches recognition to BACK mode and
 * resumes scanning. On a back detection it saves that image too and returns both paths in a result
 * intent before finishing. A shared Timer ends the activity with a timeout extra after about 35
 * seconds, also runs the delayed prompt, and is cancelled in onDestroy.
 */
package com.evlavik.carhome.idcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;

import com.evlavik.carhome.CustomConfig;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;
import com.sensetime.card.Card;
import com.sensetime.idcard.IDCardActivity;
import com.sensetime.idcard.IDCardOffLine;
import com.sensetime.idcard.IDCardOnLine;
import com.sensetime.idcard.IDCardRecognizer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 识别身份证的正反面
 */
public class IDCardBothActivity extends IDCardActivity {

  private static final String TAG = IDCardActivity.class.getSimpleName();
  private Card mFrontCardResult;

  private byte[] idcardFrontImage = null;
  private byte[] idcardFrontImageRectified = null;

  @Override
  public void onCardDetected(Card card, Bitmap image, Bitmap imageFull, Bitmap portrait) {

    // Scanning stays paused while a side is handled: the front branch resumes it, the back branch
    // finishes the activity, and a card of neither type leaves it paused.
    pauseScanning();

    final IDCardOffLine.Side side;

    if (card instanceof IDCardOffLine) {

      final IDCardOffLine idCardOffLine = (IDCardOffLine) card;
      side = idCardOffLine.getSide();
    } else if (card instanceof IDCardOnLine) {
      final IDCardOnLine idCardOffLine = (IDCardOnLine) card;
      side = idCardOffLine.getSide();
    } else {
      side = null;
    }

    // Sides from both card types are compared against the offline Side enum.
    if (side == IDCardOffLine.Side.FRONT) {

      onTextUpdate("扫描成功", this.getResources().getColor(R.color.green));
      // Runs on the shared timer thread one second later to change the prompt to asking for the
      // back.
      TimerTask task = new TimerTask() {
        public void run() {
          onTextUpdate("请将身份证反面放入扫描框内",
              Color.WHITE);
        }
      };
      timer.schedule(task, 1 * 1000);

      //创建根存储路径
      File rootPath = new File(CustomConfig.IMAGE_PATH);
      if (!rootPath.exists()) {
        rootPath.mkdirs();
      }
      //图片名称，默认为时间
      //新建文件
      File saveFile = new File(rootPath, String.valueOf(System.currentTimeMillis()) + ".jpg");
      if (!saveFile.exists()) {
        //父级存在的情况下创建文件
        try {
          saveFile.createNewFile();
        } catch (Exception ignored) {

        }
      }
      // The front path is kept in a field because the back branch returns it together with the
      // back path; it becomes null if writing the JPEG fails.
      fontImg = saveFile.getAbsolutePath();
      BufferedOutputStream bos = null;
      try {
        bos = new BufferedOutputStream(new FileOutputStream(fontImg));
        // Only the cropped card image is saved, at JPEG quality 100; imageFull is not written.
        image.compress(Bitmap.CompressFormat.JPEG, 100, bos);
      } catch (Exception e) {
        fontImg = null;
        e.printStackTrace();
      } finally {
        if (bos != null) {
          try {
            bos.flush();
            bos.close();
          } catch (Exception ignored) {
          }
        }
      }

      mFrontCardResult = card;


      // Both bitmaps are recycled after saving, so neither may be used later in this call.
      imageFull.recycle();
      image.recycle();
      //模式切换

      setRecognizeMode(IDCardRecognizer.Mode.BACK);

      // Scanning resumes in BACK mode, so the next detection takes the back branch.
      resumeScanning();
    } else if (side == IDCardOffLine.Side.BACK) {
      final Intent result = new Intent();
      BufferedOutputStream bos = null;
      //创建根存储路径
      File rootPath = new File(CustomConfig.IMAGE_PATH);
      if (!rootPath.exists()) {
        rootPath.mkdirs();
      }
      //图片名称，默认为时间
      //新建文件
      File path = new File(rootPath, String.valueOf(System.currentTimeMillis()) + ".jpg");
      if (!path.exists()) {
        //父级存在的情况下创建文件
        try {
          path.createNewFile();
        } catch (Exception ignored) {

        }
      }
      String backImg = path.getAbsolutePath();
      try {
        bos = new BufferedOutputStream(new FileOutputStream(backImg));
        image.compress(Bitmap.CompressFormat.JPEG, 100, bos);
      } catch (Exception e) {
        backImg = null;
        e.printStackTrace();
      } finally {
        if (bos != null) {
          try {
            bos.flush();
            bos.close();
          } catch (Exception ignored) {
          }
        }
      }
      imageFull.recycle();
      image.recycle();


      // Both paths pass through GlideTool.formatImg before being stored as carHomeBackImg and
      // carHomeFontImg.
      backImg = GlideTool.formatImg(backImg);
      fontImg = GlideTool.formatImg(fontImg);
      result.putExtra("carHomeBackImg", backImg);
      result.putExtra("carHomeFontImg", fontImg);
      result.putExtra("com.sensetime.card.imageFront", idcardFrontImage);
      result.putExtra("com.sensetime.card.rectifiedImageFront", idcardFrontImageRectified);
      result.putExtra("com.sensetime.card.scanResult", (Card) null);
      // Result code 1 is shared with the timeout path, which is told apart by its timeout extra.
      setResult(1, result);
      finish();
      }
  }



  private String fontImg;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d(TAG, "启动扫描身份证计时器");
    // Starts the once-a-second countdown at once; the limit is checked in timerTask.
    timer.schedule(timerTask, 0, 1000);
  }

  /**
   * Number of one-second ticks allowed before the scan gives up.
   */
  private int MAX_TIME = 35;
  private Timer timer = new Timer();
  private int time = 0;
  /**
   * The first run is at 0 s and makes time 1, so time reaches 36, passing MAX_TIME of 35, on the
   * run at about 35 s; the activity then finishes with the timeout extra.
   */
  private TimerTask timerTask = new TimerTask() {
    @Override
    public void run() {
      time++;
      if (time > MAX_TIME) {
        Intent intent = new Intent();
        intent.putExtra("timeout", TIME_OUT);
        setResult(1, intent);
        IDCardBothActivity.this.finish();
      }
    }
  };
  public static final String TIME_OUT = "timeout";
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels the countdown and any pending prompt task, so neither runs against the destroyed
    // activity.
    timer.cancel();
  }


  /**
   * @param bitmap :your bitmap
   * @param dstWidth : required width
   * @param dstHeight ：required height
   * @return 缩放后的图片
   */
  public static Bitmap resizeImage(Bitmap bitmap, int dstWidth, int dstHeight) {
    // Scales each axis separately to exactly dstWidth by dstHeight, so the aspect ratio can
    // change: a 200 by 100 bitmap resized to 100 by 100 uses scales 0.5 and 1.0. A new filtered
    // bitmap is returned and the source is not recycled.
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int newWidth = dstWidth;
    int newHeight = dstHeight;
    //计算缩放比例
    float scaleWidth = ((float) newWidth) / width;
    float scaleHeight = ((float) newHeight) / height;
    //取得想要缩放的matrix参数
    Matrix matrix = new Matrix();
    matrix.postScale(scaleWidth, scaleHeight);
    //得到新的图片
    Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    return newbm;
  }

}
