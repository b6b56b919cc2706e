/*
 * Shows a message dialog with an OK button; AdsManager.showMessage posts it to the UI thread.
 */
package london.engineers.jumpnroll.monetization;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.DialogFactory;

class ErrorDialogRunnable implements Runnable
{
   final String message;
   final AdsManager owner;
   
	ErrorDialogRunnable(AdsManager owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run()
	{
	    // Uses the activity held by ResourceManager, not AdsManager's own, and shows nothing when
	    // that activity is null.
	    if (ResourceManager.getActivity() != null)
	    {
	    DialogFactory.createMessageDialog( ResourceManager.getActivity(), 
	            this.message, 
	            ResourceManager.getString( R.string.ok ) ).show();
	    }
	}

}
