/*
 * Ties a physics Body and a rectangle to a sprite and drives three flags, jumping, rolling and
 * prepared, through jump, startRolling, finishRoll, release, fall and onGroundContact. Each
 * transition sets the flags, picks an animation and often calls body.a with values derived from
 * initialSpeed. Animation listeners close the loop: the jump sequence ends through IdleListener on
 * frame 9, and the fall sequence ends in fall() through JumpEndListener. Jump sounds run on a
 * fresh ActionThread, while several transitions first call h() on the shared
 * ResourceManager.fastAirRollSound.
 */
package london.engineers.jumpnroll.player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import london.engineers.jumpnroll.log.Logger;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.BlendModes;

public class Player {

	/**
	 * Applied to jump's input before scaling, so an input of 700 is treated as 600.
	 */
	private final float MAX_JUMP_SPEED = 600.0f;

	private Fixture bodyFixture;
	private Fixture legsFixture;
	final org.andengine.c.e.a_2 sprite;
	private Body body;
	/**
	 * jump sets jumping and clears the other two flags; markPrepared clears jumping and rolling
	 * and sets prepared; fall clears all three.
	 */
	private boolean jumping;
	private boolean rolling;
	private boolean prepared;
	/**
	 * jump divides by this value, so it must be nonzero; float division by zero yields infinity
	 * rather than throwing.
	 */
	private float velocityScale;
	private float velocityOffset;
	/**
	 * First argument of body.a in jump and fall; release scales it, so a value of 12 gives 8 and
	 * 3.
	 */
	private float initialSpeed = 0;
	private final org.andengine.c.b.c rectangle;
	private final int FRAME_DELAY = 30;
    private final int IDLE_FRAME = 9;
    private final int ROLL_FRAME = 66;

	public Player(org.andengine.c.b.c rectangle, Body body, org.andengine.d.a.a.d physicsWorld, org.andengine.c.c.e gameScene, float velocityScale, float velocityOffset, float initialSpeed) {
        this.body = body;
		this.velocityOffset = velocityOffset;
		this.velocityScale = velocityScale;
        this.initialSpeed = initialSpeed;
        this.rectangle = rectangle;

		BlendModes.enableStraightAlphaBlend(this.rectangle);
		rectangle.b(org.andengine.g.a.c.a_2.J);
		physicsWorld.a(new org.andengine.d.a.a.a_2(this.rectangle, body, true, true));

		sprite = new org.andengine.c.e.a_2(0, 0, ResourceManager.playerTextures, ResourceManager.getVertexBufferManager());
		sprite.d(rectangle.H() / 2);
		sprite.e(rectangle.J() / 2);
		rectangle.b(sprite);

		// Requires the body to already hold at least two fixtures in this order: index 0 is kept
		// as the legs and index 1 as the body.
		bodyFixture = body.i().get(1);
		legsFixture = body.i().get(0);
	}

	private void playInBackground(final org.andengine.a.c.a_2 sound) {
        new ActionThread(this, sound).start();
	}

	private void playJumpSound(float jumpSpeed) {
		// Tested after jump's clamp, so any input above 500, including clamped ones, plays the
		// high sound; 450 plays the low one.
		if (jumpSpeed > 500) {
			playInBackground(ResourceManager.highJumpSound);
		} else {
			playInBackground(ResourceManager.lowJumpSound);
		}
	}

	public org.andengine.c.e.a_2 getSprite() {
		return sprite;
	}

	public void jump(float vertExplosionSpeed) {
		Logger.logInfo("jump");
		// Ignored while jumping is set; only fall, finishRoll and markPrepared clear that flag.
		if (!jumping) {
			jumping = true;
			rolling = false;
			prepared = false;
			if (vertExplosionSpeed > MAX_JUMP_SPEED) {
				vertExplosionSpeed = MAX_JUMP_SPEED;
			}
			animateJump();
			// Example: an input of 800 is clamped to 600; with velocityScale 100 and
			// velocityOffset 2 the second argument is 600 / 100 + 2 = 8.
			body.a(initialSpeed, vertExplosionSpeed / velocityScale + velocityOffset);
			playJumpSound(vertExplosionSpeed);
		}
	}

	public void animateRolling(int frameDuration) {
		Logger.logInfo("animateRollingForward");
		// Twelve consecutive frames from ROLL_FRAME, 66 to 77, each lasting frameDuration. This
		// call passes true, unlike the jump and fall sequences, which pass false and a listener.
		this.sprite.a(new long[] { frameDuration, frameDuration, frameDuration, frameDuration, frameDuration, frameDuration, frameDuration, frameDuration, frameDuration, frameDuration, frameDuration, frameDuration }, new int[] { ROLL_FRAME, ROLL_FRAME + 1, ROLL_FRAME + 2, ROLL_FRAME + 3, ROLL_FRAME + 4, ROLL_FRAME + 5, ROLL_FRAME + 6,
				ROLL_FRAME + 7, ROLL_FRAME + 8, ROLL_FRAME + 9, ROLL_FRAME + 10, ROLL_FRAME + 11 }, true);
	}

	private void makeFixturesSensors() {
		for (Fixture fixture : body.i()) {
			fixture.a(true);
		}
	}

	public Body getBody() {
		return body;
	}

	public float getX() {
		return rectangle.F();
	}

    public void fall() {
        jumping = false;
        rolling = false;
        prepared = false;
        ResourceManager.fastAirRollSound.h();
        animateRun();
        // Keeps the first component at initialSpeed and sets the second to zero.
        body.a(initialSpeed, 0);
    }

	public void release() {
		// Example: an initialSpeed of 12 gives body.a(8, 3); markPrepared then clears jumping and
		// rolling.
		body.a(initialSpeed * 2f / 3f, initialSpeed / 4f);
		markPrepared();
	}

    public void finishRoll() {
        jumping = false;
        prepared = false;
        ResourceManager.fastAirRollSound.h();
        // rolling is left as it is: a rolling player returns to the ground roll, while any other
        // player plays animateFall, whose listener later calls fall().
        if (!rolling) {
            animateFall();
        } else {
            playRollSequence();
        }
    }

    public void startRolling() {
        Logger.logInfo("started rolling");
        this.rolling = true;
        // In the air, the 10-unit roll plays with a(true) and e() on fastAirRollSound; on the
        // ground, the roll uses FRAME_DELAY and h() is called on that sound.
        if (jumping) {
            playAirRollSequence();
        } else {
            playRollSequence();
        }
    }

	public void animateRun() {
		Logger.logInfo("animateRun");
        sprite.a(new long[] { FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY,
				FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY }, new int[] { 41, 40, 39, 38, 37, 36, 35, 34, 33, 32,
                31, 30, 29, 28, 27, 26, 25, 24, 23, 22 });
	}

	public void animateJump() {
		// Plays frames 0 to 9 once; IdleListener then calls c(9) on the sprite, which matches
		// IDLE_FRAME.
		sprite.a(new long[] { FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY }, new int[] { 0, 1, 2, 3, 4, 5, 6, 7,
				8, 9 }, false, new IdleListener(this));
	}

	public void animateFall() {
		// Frames 10 to 21, then 29 down to 22. The third to eighth frames last 10 instead of
		// FRAME_DELAY, for a total of 480.
		sprite.a(new long[] { FRAME_DELAY, FRAME_DELAY, 10, 10, 10, 10, 10, 10, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY,
				FRAME_DELAY, FRAME_DELAY, FRAME_DELAY }, new int[] { 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 29, 28, 27, 26, 25, 24, 23, 22 }, false, new JumpEndListener(this));
	}

	public void animateJumpPreparation() {
        Logger.logInfo("animateJumpPreparation");
        sprite.a(new long[] { FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY,
				FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY, FRAME_DELAY }, new int[] { 63, 62, 61, 60, 59, 58, 57, 56, 55, 54, 53, 52, 51,
				50, 49, 48, 47, 46, 45, 44 });
	}

	public boolean isPrepared() {
		return prepared;
	}

	public void markPrepared() {
		jumping = false;
		rolling = false;
		prepared = true;
		sprite.c(IDLE_FRAME);
	}

    /**
     * Unlike markPrepared, leaves jumping, rolling and the current animation unchanged.
     */
    public void setPrepared() {
        prepared = true;
    }

    public boolean isRolling() {
        return rolling;
    }

    public boolean isJumping() {
        return jumping;
    }

    /**
     * A ground switch has taken the ground away: outside a jump this starts a free fall, as
     * GameScene.onContactEnd does when the legs leave the ground.
     */
    public void onGroundContact() {
        // Does nothing during a jump. Otherwise a non-rolling player goes through markPrepared,
        // while a rolling player keeps rolling with only prepared set.
        if (!jumping) {
            if (!rolling) {
                markPrepared();
            } else {
                setPrepared();
            }
        }
    }

    public org.andengine.c.b.c getRectangle() {
        return rectangle;
    }

	public void launchPlayer() {
        ResourceManager.fastAirRollSound.h();
        clearPending();
        makeFixturesSensors();

		// With a textScale of 1 this passes 6.2, then (-5, 10); both scale linearly with
		// textScale.
		body.a(6.2f * ResourceManager.textScale);
		body.a(-5.0f * ResourceManager.textScale, 10.0f * ResourceManager.textScale);
		// A jumping player keeps its current animation; only a rolling player or an idle player
		// has its sprite changed.
		if (rolling) {
			sprite.e();
		} else if (!jumping) {
			sprite.c(IDLE_FRAME);
		}
	}

    private void playAirRollSequence() {
        animateRolling(10);
        ResourceManager.fastAirRollSound.a(true);
        ResourceManager.fastAirRollSound.e();
    }

    private void playRollSequence() {
        animateRolling(FRAME_DELAY);
        ResourceManager.fastAirRollSound.h();
    }

    private void clearPending() {
    }

	public void detach() {
		rectangle.T();
		rectangle.S();
	}

	public void dispose() {
        sprite.ae();
		rectangle.ae();
	}
}
