/*
 * Tutorial variant of GameScene that teaches the roll and jump controls one step at a time. onShow
 * schedules StartTutorialCallback, and startTutorial shows the welcome hint. Each onUpdate then
 * judges the current step. Steps zero to five use the flags set by the jump and resetPlayer
 * overrides, while steps six onward spawn obstacles or the portal through updateObstacles. A
 * passed step clears stepActive, shows a success hint and schedules a 1.2f callback that resets
 * the flags and shows the next hint. finishLevel starts the zoom-listener chain that ends in the
 * transition.
 */
package london.engineers.jumpnroll.tutorial;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

import org.andengine.b.b.b.b;
import org.andengine.c.a.g;
import org.andengine.c.a.m;
import org.andengine.c.a.n;
import org.andengine.c.a.t;
import org.andengine.c.c_2;
import org.andengine.c.e.h;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.log.Logger;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.sprites.SpriteFactory;
import london.engineers.jumpnroll.events.CompletionListener;
import london.engineers.jumpnroll.events.CompletionSprite;
import london.engineers.jumpnroll.util.BlendModes;

/**
 * Tutorial scene driven by currentStep. stepActive gates both input counting and step evaluation,
 * and textReady holds evaluation until the current hint text reports completion.
 */
public class TutorialGameScene extends GameScene implements
		CompletionListener {
	/**
	 * HUD box behind the hint text. Its position, size and scale decide where the text, icons and
	 * arrow go.
	 */
	private h hintSprite;
	private h arrowSprite;
	private h jumpIcon;
	private h rollIcon;
	private h holdIcon;
	/**
	 * Current hint text, which is null until the first hint. showHint replaces it,
	 * HintTextAttachListener attaches it, and fadeOutHints reads it.
	 */
	CompletionSprite hintText;
	/**
	 * Null until the welcome hint or a step setter runs. onUpdate switches on it only while
	 * stepActive is true, and stepActive starts false.
	 */
	private TutorialStep currentStep;
	private boolean stepActive = false;
	/**
	 * Set by jump only while stepActive is true. resetStepFlags and the retry branches in onUpdate
	 * clear it.
	 */
	private boolean jumped = false;
	private boolean rolled = false;
	/**
	 * Set only when resetPlayer runs while isJumping is true. Only step five reads it.
	 */
	private boolean jumpedAndRolled = false;
	/**
	 * Obstacle or portal that updateObstacles is tracking. Null means the current step still has
	 * to spawn it.
	 */
	private h currentObstacle;
	/**
	 * Set from onContactBegin. A spawn that finds it true shows the retry hint and clears it.
	 */
	private boolean obstacleContacted = false;
	/**
	 * Written by updateObstacles for the obstacle steps. When it is null, the success branch
	 * schedules no NextStepCallback.
	 */
	TutorialStep nextStep;
	/**
	 * Hold time of the latest counted jump. It is compared against each step's jumpHeight and
	 * against the 200 and 500 floors.
	 */
	private long holdDuration;
	private boolean textReady;

	@Override
	protected void configureCamera() {
		camera.a(true);
		camera.a(0, 0, Float.MAX_VALUE, ResourceManager.screenWidth * 2
				- 35 * ResourceManager.textScale);
		camera.b(ResourceManager.halfScreenHeight,
				ResourceManager.halfScreenWidth);
	}

	@Override
	protected void finishLevel() {
		// Guard so the finish sequence runs only once, even if finishLevel is called again.
		if (gameOver == false) {
			gameOver = true;
			backgroundSequence.pause();
			// The cast makes the call pick the c_2 overload of camera.a for the null argument.
			camera.a((c_2) null);
			// currentStep must be non-null here, or reading successMessageId throws.
			showHintResource(currentStep.successMessageId);

			// An n wraps a t modifier carrying TutorialZoomListener and a g(0.18f). That
			// listener's a hook goes on to the exit portal's modifier.
			player.getSprite().a(
					new n(new t(0.2f, 1, 0,
							new TutorialZoomListener(this)),
							new g(0.18f)));
		}
	}

	/**
	 * Builds a sprite from obstacleTextures and a body from bodyFactory using the same name, so
	 * name must be a key in obstacleTextures. Registers an a_2 made from the two with
	 * physicsWorld, then records them in sceneEntities and bodies. The caller stores the result in
	 * currentObstacle only for the obstacle it tracks.
	 */
	private h createObstacle(String name, float x, float y) {
		h obstacle = new h(x, y, ResourceManager.obstacleTextures
				.get(name), engine.g());
		obstacle.c(true);
		Body body = bodyFactory.createBody(name, obstacle, physicsWorld);
		body.a(true);
		body.b(false);

		physicsWorld.a(new org.andengine.d.a.a.a_2(obstacle, body, false,
				false));
		this.b(obstacle);

		sceneEntities.add(obstacle);

		bodies.add(body);

		// The "transparent" tag routes contacts with this body to this class's onContactBegin
		// instead of the base handler.
		body.a("transparent");

		obstacle.a(body);

		BlendModes.enableStraightAlphaBlend(obstacle);
		obstacle.k(0.6f);

		// Every fixture of the body gets the same a(true) setting, not just the first one.
		for (Fixture fixture : body.i()) {
			fixture.a(true);
		}

		U();

		return obstacle;
	}

	@Override
	public void createScene() {
		super.createScene();

		layoutHintSprites();
		floorRect.b(false);
	}

	private void showHint(String s) {
		// The previous hint text is detached and released first, so only one hint text is ever
		// attached.
		if (hintText != null) {
			getHud().c(hintText);
			hintText.ae();
			hintText = null;
		}

		// Text wraps by words at 87% of the box's H() and starts at the box's F() and G().
		hintText = new CompletionSprite(hintSprite.F(), hintSprite.G(),
				ResourceManager.font44, s, new org.andengine.c.f.e(org.andengine.c.f.a_2.WORDS,
						hintSprite.H() * 0.87f, org.andengine.g.a.a.a_2.LEFT, 28f),
				ResourceManager.getVertexBufferManager());

		hintText.f(hintSprite.H() * 0.87f);
		hintText.a(org.andengine.g.a.c.a_2.b_3);
		// rotate is the box's current P() and is the start value of the box's t modifier below,
		// with targetScale as the end value.
		float rotate = hintSprite.P();

		// Scale the box so the text fits at 87% of its width. For example, text J() 87 gives 87 /
		// 0.87 = 100, and a box J() of 50 gives a target scale of 2.
		float targetScale = (hintText.J() / 0.87f)
				/ hintSprite.J();

		// A zero scale would collapse the box, so fall back to 1.
		if (targetScale == 0) {
			targetScale = 1;
		}

		// Icons get this modifier only while jumpIcon.P() is still 0; later hints skip it.
		if (jumpIcon.P() == 0) {
			jumpIcon.a(new t(0.3f, jumpIcon.O(), jumpIcon
					.O(), 0f, 1f));
			rollIcon.a(new t(0.3f, jumpIcon.O(), jumpIcon
					.O(), 0f, 1f));
			arrowSprite.a(new t(0.3f,
					arrowSprite.O(), arrowSprite.O(), 0f, 1f));
			holdIcon.a(new t(0.3f,
					holdIcon.O(), holdIcon.O(), 0f, 1f));
		}

		// The text is not attached here: HintTextAttachListener attaches hintText when this modifier
		// finishes.
		hintSprite.a(new t(0.3f, hintSprite.O(),
				hintSprite.O(), rotate, targetScale, new HintTextAttachListener(this)));
		// The arrow moves to G() minus half of the scaled J(). With a box G() of 300, J() of 50
		// and targetScale 2, the target is 300 - 100 / 2 = 250.
		arrowSprite.a(new m(0.3f, arrowSprite.G(),
				hintSprite.G() - (hintSprite.J() * targetScale) / 2));

		// Cleared so onUpdate ignores actions until onCompleted reports the new text is done.
		textReady = false;
		// Set after textReady is cleared, so only onCompleted from this new text sets it back to
		// true.
		hintText.setListener(this);
	}

	/**
	 * Used by NextStepCallback for steps six onward; step is expected to be non-null.
	 */
	void setStep(TutorialStep step) {
		currentStep = step;
		stepActive = true;

		showHintResource(currentStep.hintMessageId);
	}

	/**
	 * Each call registers another stats timer besides setting step zero.
	 */
	void startTutorial() {
		showWelcomeHint();

		scheduleStatsReset();
	}

	/**
	 * StatsResetCallback never unregisters this timer, unlike the one-shot callbacks, so it keeps
	 * firing.
	 */
	private void scheduleStatsReset() {
		a(new b(23.0f, true, new StatsResetCallback(this)));
	}

	/**
	 * Step zero checks nothing but textReady, so onUpdate schedules OneRollHintCallback as soon as
	 * the welcome text completes.
	 */
	private void showWelcomeHint() {
		stepActive = true;
		currentStep = TutorialStep.StepZeroWelcome;
		showHint(ResourceManager.getString(R.string.tutorial_welcome_message));
	}

	/**
	 * Each showXHint setter sets currentStep and stepActive before showHint clears textReady, so
	 * onUpdate judges the new step only after its text completes.
	 */
	void showOneRollHint() {
		currentStep = TutorialStep.StepOneRoll;
		stepActive = true;

		showHint(ResourceManager.getString(R.string.tutorial_step_one_hint_message));
	}

	void showTwoSmallJumpHint() {
		currentStep = TutorialStep.StepTwoSmallJump;
		stepActive = true;

		showHint(ResourceManager.getString(R.string.tutorial_step_two_hint_message));
	}

	void showThreeMediumJumpHint() {
		currentStep = TutorialStep.StepThreeMediumJump;
		stepActive = true;

		showHint(ResourceManager.getString(R.string.tutorial_step_three_hint_message));
	}

	void showFourHighJumpHint() {
		currentStep = TutorialStep.StepFourHighJump;
		stepActive = true;

		showHint(ResourceManager.getString(R.string.tutorial_step_four_hint_message));
	}

	void showFiveJumpAndRollHint() {
		currentStep = TutorialStep.StepFiveJumpAndRoll;
		stepActive = true;

		showHint(ResourceManager.getString(R.string.tutorial_step_five_hint_message));
	}

	void showSixRollHint() {
		currentStep = TutorialStep.StepSixRoll;
		stepActive = true;

		showHint(ResourceManager.getString(R.string.tutorial_step_six_hint_message));
	}

	void showSevenSmallJumpHint() {
		currentStep = TutorialStep.StepSevenSmallJump;
		stepActive = true;

		showHint(ResourceManager.getString(R.string.tutorial_step_seven_hint_message));
	}

	/**
	 * Creates the five HUD sprites and places them relative to hintSprite, so hintSprite must be
	 * positioned first. jumpIcon is placed from it, then holdIcon and rollIcon from jumpIcon. All
	 * five start with i(0).
	 */
	private void layoutHintSprites() {
		arrowSprite = SpriteFactory.createSprite(ResourceManager.tutorialBoxShadow);
		holdIcon = SpriteFactory.createSprite(ResourceManager.tutorialArrowShadow);
		hintSprite = SpriteFactory.createSprite(ResourceManager.tutorialBox);

		rollIcon = SpriteFactory.createSprite(ResourceManager.tutorialEye);
		jumpIcon = SpriteFactory.createSpriteAtOrigin(ResourceManager.tutorialBoxArrow);

		getHud().b(arrowSprite);
		getHud().b(holdIcon);
		getHud().b(rollIcon);
		getHud().b(hintSprite);
		getHud().b(jumpIcon);

		hintSprite.b(
				ResourceManager.screenHeight - hintSprite.H() / 2
						- 91 * ResourceManager.textScale,
				ResourceManager.screenWidth - hintSprite.J() / 2
						- 91 * ResourceManager.textScale);

		// jumpIcon sits beside the box by half of each H(), plus 3. A box F() of 500 and H() of
		// 200 with an icon H() of 40 gives 500 - 100 - 20 + 3 = 383.
		jumpIcon.b(hintSprite.F() - hintSprite.H() / 2
				- jumpIcon.H() / 2 + 3, hintSprite.G());

		holdIcon.b(jumpIcon.F(), jumpIcon.G()
				- (18 * ResourceManager.textScale));

		// rollIcon sits one and a half jumpIcon H() further along. With jumpIcon F() 383 and H()
		// 40, that is 383 - 60 = 323.
		rollIcon.b(jumpIcon.F() - jumpIcon.H() * 3 / 2,
				hintSprite.G());
		arrowSprite.b(hintSprite.F(), hintSprite.G() - hintSprite.J() / 2);

		BlendModes.enableMultiplyBlend(arrowSprite);
		BlendModes.enableMultiplyBlend(holdIcon);
		hintSprite.i(0);
		jumpIcon.i(0);
		rollIcon.i(0);

		arrowSprite.i(0);
		holdIcon.i(0);
	}

	/**
	 * Cleared before each new step, so actions from an earlier step never count toward it.
	 */
	void resetStepFlags() {
		// holdDuration, jumpCount and rollCount are left alone. holdDuration is read only after
		// jump sets jumped again.
		jumped = false;
		rolled = false;
		jumpedAndRolled = false;
		obstacleContacted = false;
	}

	@Override
	protected void createObstacles() {
	}

	/**
	 * Adds a static ground strip that starts where the current one ends and makes it the new
	 * groundSprite and groundBody.
	 */
	private void extendGround() {
		float yPos = ResourceManager.gameWidth == 475 ? -3 : 0;

		// Length 1000 and screenHeight 800 give 1000 + 1200 = 2200, the same value passed to the
		// sprite's f() below.
		ResourceManager.parallaxTextures[0].a(GameProgress.getInstance().getLength()
				+ ResourceManager.screenHeight * 3 / 2);

		// The new ground sprite starts at the previous sprite's F() + H(), so the strips join end
		// to end.
		groundSprite = new h(groundSprite.F() + groundSprite.H(), yPos,
				ResourceManager.parallaxTextures[0], ResourceManager.getVertexBufferManager());

		groundSprite.f(GameProgress.getInstance().getLength() + ResourceManager.screenHeight * 3 / 2);
		groundSprite.g(0);

		FixtureDef fixtureDef = org.andengine.d.a.a.c.a(0, 0, 0.5f);
		fixtureDef.f.c = 0;

		groundBody = org.andengine.d.a.a.c.a(physicsWorld,
				groundSprite, BodyDef.BodyType.StaticBody, fixtureDef);
		// The tag is not "transparent", so contacts on this body are not caught by the obstacle
		// branch of onContactBegin.
		groundBody.a("ground");
		// groundSprite and groundBody now point to the new strip, so the next extension starts
		// from its end and GameContactListener uses its first fixture.
		b(groundSprite);
	}

	// spawns the obstacle of the current step and moves on once the player
	// has passed it
	private void updateObstacles() {
		// Each spawn lands one screenHeight ahead of the player, plus a textScale-based distance.
		// A player at 1000 with screenHeight 800 and textScale 1 gets the first obstacle at 2000.
		final float offset = ResourceManager.screenHeight;

		// Each spawning case returns right after creating its obstacle, so the passed check below
		// only runs on later frames.
		switch (currentStep) {
		// StepSixRoll spawns nothing and hands over to SevenSmallJumpHintCallback after 1.2
		// seconds.
		case StepSixRoll:
			// Clearing stepActive makes this case run only once. The callback later sets the next
			// step.
			stepActive = false;
			a(new b(1.2f, false, new SevenSmallJumpHintCallback(this)));
			nextStep = null;
			break;
		case StepSevenSmallJump:
			nextStep = TutorialStep.StepEightMediumJump;
			if (currentObstacle == null) {
				currentObstacle = createObstacle("82",
						player.getX() + offset + ResourceManager.textScale * 200,
						232.76f * ResourceManager.textScale);

				// Still set from a failed attempt, so this spawn is a retry and gets the retry
				// hint.
				if (obstacleContacted) {
					Logger.logInfo("Creating obstacle");
					obstacleContacted = false;
					showHintResource(currentStep.retryMessageId);
				}

				return;
			}
			break;
		case StepEightMediumJump:
			nextStep = TutorialStep.StepNineHighJump;
			if (currentObstacle == null) {
				currentObstacle = createObstacle("1", player.getX()
						+ offset
						+ ResourceManager.textScale * 200,
						ResourceManager.textScale * 317.48f);

				if (obstacleContacted) {
					Logger.logInfo("Creating obstacle");
					obstacleContacted = false;
					showHintResource(currentStep.retryMessageId);
				}
				return;
			}
			break;
		case StepNineHighJump:
			nextStep = TutorialStep.StepTenJumpAndRoll;
			if (currentObstacle == null) {
				currentObstacle = createObstacle("16", player.getX()
						+ offset
						+ ResourceManager.textScale * 200,
						372.38f * ResourceManager.textScale);

				if (obstacleContacted) {
					Logger.logInfo("Creating obstacle");
					obstacleContacted = false;

					// show retry hint
					showHintResource(currentStep.retryMessageId);
				}

				return;
			}
			break;
		case StepTenJumpAndRoll:
			nextStep = TutorialStep.StepPortal;
			if (currentObstacle == null) {
				// Three obstacles are created, but only the farthest (x + 800 * textScale) is
				// tracked. The step counts as passed only once the player is beyond it.
				createObstacle("1",
						player.getX() + offset + ResourceManager.textScale * 200,
						ResourceManager.textScale * 317.48f);

				createObstacle(
						"11",
						player.getX() + offset + 600 * ResourceManager.textScale,
						830 * ResourceManager.textScale);

				currentObstacle = createObstacle("11", player.getX()
						+ offset
						+ 800 * ResourceManager.textScale,
						450 * ResourceManager.textScale);

				if (obstacleContacted) {
					Logger.logInfo("Creating obstacle");
					obstacleContacted = false;

					// show retry hint
					showHintResource(currentStep.retryMessageId);
				}
				return;
			}
			break;
		case StepPortal:
			if (currentObstacle == null) {
				Logger.logInfo("Creating portal");
				// The portal is tracked like an obstacle, but StepPortal never schedules a next
				// step. nextStep keeps the value that StepTenJumpAndRoll set.
				currentObstacle = createPortal();
			}
			break;
		default:
			nextStep = null;
			break;
		}

		if (currentObstacle != null) {
			// Passed once the obstacle's F() falls more than portalInset behind the player's x.
			if (currentObstacle.F() < player.getX()
					- portalInset) {
				// Cleared before the outcome check, so the next call spawns again while the step
				// stays the same.
				currentObstacle = null;

				// On contact the obstacle is dropped, and the same step respawns it on the next
				// update with a retry hint. Without contact, the success hint shows and nextStep
				// follows after 1.2 seconds.
				if (!obstacleContacted) {
					// move to next step and show success message
					if (nextStep != null && currentStep != TutorialStep.StepPortal) {
						stepActive = false;
						showHintResource(currentStep.successMessageId);
						// stepActive stays false until setStep runs, so nothing spawns during the
						// 1.2f wait.
						a(new b(1.2f, false, new NextStepCallback(this)));
					}
				} else {
					if (currentStep == TutorialStep.StepPortal) {
						Logger
								.logInfo("Finished tutorialStep");
						stepActive = false;
					}
				}
			}
		}
	}

	/**
	 * Each HUD sprite and hintText gets a 0.3f t modifier ending at 0. hintText must be non-null,
	 * which holds once any hint has been shown.
	 */
	void fadeOutHints() {
		jumpIcon.a(new t(0.3f, 1f, 1f, 1f, 0));
		rollIcon.a(new t(0.3f, 1f, 1f, 1f, 0));
		hintSprite.a(new t(0.3f, 1f, 1f, hintSprite
				.P(), 0));

		arrowSprite.a(new t(0.3f, 1f, 1f, hintSprite
				.P(), 0));
		holdIcon.a(new t(0.3f, 1f, 1f, hintSprite
				.P(), 0));

		hintText.a(new t(0.3f, 1f, 1, 1f, 0));
	}

	@Override
	public void onShow() {
		super.onShow();

		// The cast selects the b overload that takes org.andengine.c.c.d.
		getHud().b((org.andengine.c.c.d) floorRect);

		// start the tutorial after a short delay
		a(new b(1.2f, false, new StartTutorialCallback(this)));
	}

	/**
	 * Builds the exit portal one screenHeight plus 200 * textScale ahead of the player at portalY.
	 * Gives it a static body of category 8 with e set to true and stores it in exitPortal, which
	 * TutorialZoomListener later reads.
	 */
	private h createPortal() {
		exitPortal = new org.andengine.c.e.a_2(player.getX()
				+ ResourceManager.screenHeight + 200
				* ResourceManager.textScale, portalY,
				ResourceManager.teleportCycleOut,
				ResourceManager.getVertexBufferManager());

		// Five frames of 100 each, played in the order 0, 1, 2, 1, 0.
		exitPortal.a(new long[] { 100, 100, 100, 100, 100 }, new int[] { 0, 1,
				2, 1, 0 });
		exitPortal.h(180);
		b(exitPortal);
		exitPortal.c(true);

		// sensor body for the portal
		org.andengine.c.b.c portalShape = new org.andengine.c.b.c(exitPortal
				.F(), exitPortal.G(), exitPortal.H() / 2.7f,
				exitPortal.J() / 2f, engine.g());

		FixtureDef portalFixtureDef = org.andengine.d.a.a.c.a(1f, 0f, 0f);
		portalFixtureDef.f.c = 8;
		portalFixtureDef.e = true;

		Body portalBody = org.andengine.d.a.a.c.a(physicsWorld,
				portalShape, BodyDef.BodyType.StaticBody, portalFixtureDef);

		physicsWorld.a(new org.andengine.d.a.a.a_2(exitPortal, portalBody,
				false, false));

		portalBody.a(true);
		portalBody.b(false);

		// The tag is exitTeleportTag, not "transparent", so onContactBegin passes the portal's
		// contacts to the base handler.
		portalBody.a(exitTeleportTag);
		bodies.add(portalBody);

		sceneEntities.add(exitPortal);

		exitPortal.a(portalBody);

		U();

		return exitPortal;
	}

	private void showHintResource(int hintResource) {
		showHint(ResourceManager.getString(hintResource));
	}

	int rollCount = 0;
	int jumpCount = 0;

	@Override
	protected void jump(long holdTime) {
		// super.jump always runs; only the tutorial counting depends on stepActive.
		super.jump(holdTime);

		if (stepActive) {
			holdDuration = holdTime;
			jumped = true;
			jumpCount++;
		}
	}

	@Override
	protected void resetPlayer() {
		super.resetPlayer();

		// Any resetPlayer during an active step counts as a roll. If isJumping is true at that
		// moment, it also counts as the jump-and-roll that step five needs.
		if (stepActive) {
			rolled = true;
			rollCount++;

			if (isJumping) {
				jumpedAndRolled = true;
			}
		}
	}

	@Override
	public void onCompleted(org.andengine.c.f.d hintText) {
		// Called by the CompletionSprite registered in showHint. The parameter hides the hintText
		// field and is not read.
		textReady = true;
	}

	@Override
	protected void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);

		// wait until the hint has finished animating before picking up actions
		if (stepActive && textReady) {
			switch (currentStep) {
			case StepZeroWelcome:
				stepActive = false;
				// Clearing stepActive makes each case schedule its callback only once. The
				// callback then sets the next step and turns stepActive back on.
				a(new b(1.2f, false, new OneRollHintCallback(this)));
				break;
			case StepOneRoll:
				if (rolled) {
					stepActive = false;
					showHint(ResourceManager.getString(R.string.tutorial_well_done));
					a(new b(1.2f, false, new TwoSmallJumpHintCallback(this)));
				}
				break;
			case StepTwoSmallJump:
				if (jumped) {
					// jumpHeight is the upper bound on hold time. Step three also needs at least
					// 200 and step four at least 500, so step three accepts 200 ≤ hold ≤
					// jumpHeight.
					if (holdDuration <= TutorialStep.StepTwoSmallJump.jumpHeight) {
						stepActive = false;
						showHint(ResourceManager.getString(R.string.tutorial_great));

						a(new b(1.2f, false, new ThreeMediumJumpHintCallback(this)));
					} else {
						// Only jumped is cleared and stepActive stays true, so the next jump is
						// judged against the same step.
						jumped = false;
						showHint(ResourceManager.getString(R.string.tutorial_try_holding_shorter));
					}
				}
				break;
			case StepThreeMediumJump:
				if (jumped) {
					if (holdDuration <= TutorialStep.StepThreeMediumJump.jumpHeight) {
						if (holdDuration < 200) {
							showHint(ResourceManager.getString(R.string.tutorial_give_it_one_more_try));
							jumped = false;
							// Returning here also skips the ground check below for this frame.
							return;
						}

						stepActive = false;
						showHint(ResourceManager.getString(R.string.tutorial_nice));

						a(new b(1.2f, false, new FourHighJumpHintCallback(this)));
					} else {
						jumped = false;
						showHint(ResourceManager.getString(R.string.tutorial_try_holding_shorter));
					}
				}
				break;
			case StepFourHighJump:
				if (jumped) {
					if (holdDuration <= TutorialStep.StepFourHighJump.jumpHeight) {
						// With a hold of 400 the player is asked to try again. A hold of 600
						// passes only if StepFourHighJump.jumpHeight is at least 600.
						if (holdDuration < 500) {
							showHint(ResourceManager.getString(R.string.tutorial_give_it_one_more_try));
							jumped = false;
							return;
						}
						stepActive = false;
						showHint(ResourceManager.getString(R.string.tutorial_awesome));
						a(new b(1.2f, false, new FiveJumpAndRollHintCallback(this)));
					} else {
						jumped = false;
						showHint(ResourceManager.getString(R.string.tutorial_try_holding_shorter));
					}
				}
				break;
			case StepFiveJumpAndRoll:
				// A roll alone or a jump alone does not pass; resetPlayer must run while jumping.
				if (jumpedAndRolled) {
					stepActive = false;
					showHint(ResourceManager.getString(R.string.tutorial_great_job));

					a(new b(1.2f, false, new SixRollHintCallback(this)));
				}
				break;
			case StepSixRoll:
			case StepSevenSmallJump:
			case StepEightMediumJump:
			case StepNineHighJump:
			case StepTenJumpAndRoll:
			case StepPortal:
				// These steps are judged by obstacle passes, so the jump and roll flags are not
				// read here.
				updateObstacles();
				break;
			}
		}

		// extend the ground before the player reaches the end of it
		if (player != null && groundSprite != null) {
			// A new ground strip is added once the player's x plus screenHeight passes a third of
			// the way along the current one.
			if (player.getX() + ResourceManager.screenHeight > groundSprite.F()
					+ groundSprite.H() / 3) {
				// extendGround replaces groundSprite, so the next frame checks the new strip. With
				// F() 0, H() 3000 and screenHeight 800, the threshold is 1000, so any player x
				// past 200 triggers it.
				Logger.logInfo("transforming");
				extendGround();
			}
		}
	}

	@Override
	protected void onContactBegin(Contact contact) {
		// Only fixture B's tag, read through d().k(), is checked. A transparent body on the A side
		// goes to the base handler.
		final Fixture fixtureA = contact.a();
		final Fixture fixtureB = contact.b();

		if (fixtureB.d().k() != null
				&& fixtureB.d().k().equals("transparent")) {
			Logger.logInfo("Obstacle contact");
			// Contacts with "transparent" bodies never reach the base handler. Only a fixtureA
			// whose c().c is 6 marks a contact. In step ten, touching while rolling does not count
			// as a fail.
			if (fixtureA.c().c == 6) {
				if (currentStep == TutorialStep.StepTenJumpAndRoll
						&& player.isRolling()) {
					obstacleContacted = false;
				} else {
					obstacleContacted = true;
				}
			}
		} else {
			super.onContactBegin(contact);
		}
	}

	/**
	 * The tutorial shows no best-distance marker.
	 */
	@Override
	protected void addBestMarker() {
		// do nothing
	}
}
