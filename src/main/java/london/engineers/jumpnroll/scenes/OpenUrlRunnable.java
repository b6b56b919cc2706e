package london.engineers.jumpnroll.scenes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.palette.ResourceManager;

class OpenUrlRunnable implements Runnable {
    final EngineersLinkButton owner;

    /**
     * Instantiates a new Open url runnable.
     *
     * @param engineersLinkButton the engineers link button
     */
    OpenUrlRunnable(EngineersLinkButton engineersLinkButton) {
        owner = engineersLinkButton;
    }

    @Override
    public void run() {
        // The address comes from the engineers_url string resource. If no installed app handles
        // ACTION_VIEW for it, the tap does nothing.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ResourceManager.getString(R.string.engineers_url)));
        try {
            ResourceManager.getActivity().startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
