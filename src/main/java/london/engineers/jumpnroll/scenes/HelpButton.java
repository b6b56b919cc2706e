/*
 * Handles touches on a settings-scene button: when the event passes its g() check, it plays the
 * click sound and starts HelpActivity from the activity that ResourceManager returns.
 */
package london.engineers.jumpnroll.scenes;

import android.content.Intent;

import london.engineers.jumpnroll.help.HelpActivity;
import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.palette.ResourceManager;

import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class HelpButton extends h {
    final SettingsScene menu;

    HelpButton(SettingsScene menu, float pX, float pY, b pTextureRegion,
               e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.menu = menu;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent,
                     float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.g()) {
            AudioManager.playClickSound();
            Intent intent = new Intent(ResourceManager.getActivity(), HelpActivity.class);
            ResourceManager.getActivity().startActivity(intent);
        }
        // Returns true for every event, whether or not the g() check passed, so events that fail
        // the check are never passed on by this method.
        return true;

    }
}
