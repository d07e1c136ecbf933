/*
 * Starts CelebrityServer on the names file, then builds MainActivity from the package's launch
 * intent through setup. Its decor view is drawn into an ARGB bitmap and written as PNG. The server
 * is stopped in finally, so a failing draw or write still frees port 80.
 */
package galreno.icallme;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import celebrity.CelebrityServer;

/**
 * Starts the app as its host runs it: the celebrity stand-in server beside it, then the launcher
 * activity that the manifest names, whose screen is written to target/main-screen.png.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Both file paths here are relative to the working directory.
		CelebrityServer.start(new File("stubs/celebrity/names.txt"));
		try {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("galreno.icallme");
			MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
			View screen = menu.getWindow().getDecorView();
			// The decor view has a size only once setup has laid it out; createBitmap rejects a
			// width or height of 0.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
				// PNG is lossless, so the quality of 100 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Main menu drawn to target/main-screen.png");
		} finally {
			CelebrityServer.stop();
		}
	}
}
