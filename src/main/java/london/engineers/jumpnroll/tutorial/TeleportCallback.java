/*
 * Transition callback that, when invoked, plays the teleport-in sound and then hands the same
 * transition to the parent listener's world.
 */
package london.engineers.jumpnroll.tutorial;

import london.engineers.jumpnroll.palette.ResourceManager;

class TeleportCallback implements org.andengine.b.b.b.a_2 {

	final TeleportListener parent;
	
	TeleportCallback(TeleportListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b transition) {
		ResourceManager.teleportInSound.e();
		parent.world.b(transition);
	}
}
