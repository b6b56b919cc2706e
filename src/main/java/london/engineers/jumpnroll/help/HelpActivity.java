/*
 * Builds its layout in code. Each help image is read from assets, decoded and added to a vertical
 * LinearLayout, which sits in a ScrollView because a ScrollView holds a single child.
 */
package london.engineers.jumpnroll.help;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.IOException;
import java.io.InputStream;

import london.engineers.jumpnroll.palette.ResourceManager;

/**
 * How to play: the five help pictures the game ships, one under the other.
 */
public class HelpActivity extends Activity {
    static final int PICTURES = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout pictures = new LinearLayout(this);
        pictures.setOrientation(LinearLayout.VERTICAL);
        // Falls back to gfx/normal while ResourceManager.assetPath is null, so the first file read
        // is then gfx/normal/help/in_game_inst_1.png.
        String folder = ResourceManager.assetPath == null ? "gfx/normal" : ResourceManager.assetPath;
        for (int i = 1; i <= PICTURES; i++) {
            String path = folder + "/help/in_game_inst_" + i + ".png";
            try {
                InputStream in = getAssets().open(path);
                try {
                    ImageView picture = new ImageView(this);
                    picture.setImageBitmap(BitmapFactory.decodeStream(in));
                    picture.setContentDescription(path);
                    pictures.addView(picture);
                } finally {
                    // The stream is closed even if decoding or adding the view throws.
                    in.close();
                }
            } catch (IOException e) {
                // A missing or unreadable picture is logged and skipped; the rest still appear in
                // order.
                Log.e("HelpActivity", "missing " + path, e);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(pictures);
        setContentView(scroll);
    }
}
