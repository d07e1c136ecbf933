/*
 * Draws a GIF resource as a looping animation. The movie is decoded when the view is constructed.
 * Each draw picks the frame from the time elapsed since the first draw and then invalidates itself
 * to schedule the next frame.
 */
package galreno.icallme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** 
 * 
 * @Description  继承自View类，在类中动态播放GIF动画
 */

class GifView extends View {
   /** 保存电影资料 */
   private Movie movie = Movie.decodeStream(this.getResources().openRawResource(R.drawable.callpic2));

   /** 记录电影开始播放的时间 */
   private long startTime;

   public GifView(Context context) {
      super(context);
   }

   public GifView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /** 
       * 按已播放的时间绘制当前帧，并不断请求重绘以播放动画
       */

   @Override
   public void onDraw(Canvas canvas) {
      long currentTime = SystemClock.uptimeMillis();
      if (startTime == 0) {
         startTime = currentTime;
      }

      if (movie != null) {
         int dur = movie.duration();
         if (dur == 0) {
            dur = 1000;
         }
         // With an 800 ms movie and 2000 ms elapsed, the frame shown is at 400 ms. A zero duration
         // is treated as 1000 ms so the modulo never divides by zero.
         int relTime = (int) ((currentTime - startTime) % dur);
         movie.setTime(relTime);
         movie.draw(canvas, 0, 0);
         invalidate();
      }
   }
}
