/*
 * Runs a zero-gravity JBox2D world of round bodies inside four static walls, converting between
 * pixels and world units at 50 pixels per unit. createWalls must run first because it builds the
 * world, and each call replaces it. createBall and destroyBody then act on that world, step
 * advances it by one fixed tick, and getPosition and getRotationDegrees read results back in
 * pixels and degrees. A contact listener vibrates the device when a fast collision starts, at most
 * once per 500 ms.
 */
package com.rallenia.obteto.local.chat.widget.springball;

import android.content.Context;
import android.os.Vibrator;

import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.common.utils.VibratorCompat;

import java.util.Random;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.Contact;

public class CollisionModel {

    public Vibrator vibrator;

    /**
     * Null until initWorld runs; step checks for that, the other world methods do not.
     */
    public World world;

    public float friction = 0.5f;
    public float restitution = 0.8f;
    public float density = 0.6f;
    /**
     * Pixels per world unit, so 100 px is 2 world units.
     */
    public final float scale = 50.0f;

    public final Random random = new Random();

    /**
     * Init
     *
     */
    public CollisionModel() {
    }

    /**
     * Init world
     *
     */
    public void initWorld(final Context context) {
        // Zero gravity, so bodies move only from their initial random velocity, impulses and
        // bounces.
        world = new World(new Vec2(0.0f, 0.0f));
        world.setContactListener(new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
                long now = System.currentTimeMillis();
                // vibrate at most once every 500 ms
                if(now - lastCollisionTime <= 500){
                    return;
                }
                // The time is recorded before the speed check, so a slow contact also starts a new
                // 500 ms quiet window.
                lastCollisionTime = now;

                LogUtils.e("test", "beginContact:" + contact.getFixtureB().getBody().getLinearVelocity());
                float dx = Math.abs(contact.getFixtureB().getBody().getLinearVelocity().x);
                float dy = Math.abs(contact.getFixtureB().getBody().getLinearVelocity().y);
                // Only fixture B's body is checked; it must move faster than 1 world unit per
                // second on at least one axis.
                if (dx <= 1.0f && dy <= 1.0f) {
                    return;
                }
                // The vibrator service is looked up once, on the first contact that gets this far,
                // then reused.
                if(vibrator == null)
                    vibrator = (Vibrator)(context.getSystemService(Context.VIBRATOR_SERVICE));
                VibratorCompat.INSTANCE.vibrate(vibrator, new long[]{0, 60}, -1);
            }

            @Override
            public void endContact(Contact contact) {

            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {

            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {

            }
        });
    }

    /**
     * Milliseconds of the last contact that passed the 500 ms check; starting at 0 lets the first
     * contact through.
     */
    public long lastCollisionTime = 0;

    public final float toPixels(float worldUnits) {
        return worldUnits * scale;
    }

    public final float toWorldUnits(float pixels) {
        return pixels / scale;
    }

    public Body createBall(float x, float y, float radius) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.DYNAMIC;//可移动的物体

        CircleShape shape = new CircleShape();
        shape.setRadius(toWorldUnits(radius));

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = friction;
        fixtureDef.restitution = restitution;
        fixtureDef.density = density;

        // x and y are the top-left corner in pixels; adding the radius puts the body at the
        // circle's center, e.g. x 100 with radius 40 gives 140 px, which is 2.8 world units.
        bodyDef.position.set(toWorldUnits(x + radius), toWorldUnits(y + radius));

        Body body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);

        // Each axis gets a random speed from 0 up to but not including 1 world unit per second, so
        // a new ball drifts toward larger x and y.
        body.setLinearVelocity(new Vec2(random.nextFloat(), random.nextFloat()));
        return body;
    }

    public void destroyBody(Body body) {
        world.destroyBody(body);
    }

    public float getRotationDegrees(Body body) {
        if (body != null) {
            // Radians to degrees; Java's % keeps the sign, so the result lies in (-360, 360), e.g.
            // 7 rad is 401.07 degrees, giving 41.07.
            return (float) (body.getAngle() / Math.PI * 180.0 % 360);
        } else {
            return 0.0f;
        }
    }

    public float[] getPosition(Body body) {
        if (body != null) {
            // The body's center in pixels, not the top-left corner passed to createBall.
            return new float[]{toPixels(body.getPosition().x), toPixels(body.getPosition().y)};
        } else {
            return null;
        }
    }

    /**
     * Fixture values are copied when a body is created, so a new value only affects balls and
     * walls made afterward.
     */
    public void setFriction(float friction) {
        this.friction = friction;
    }

    public void step() {
        if (world != null) {
            // A fixed 1/60 s step with 5 velocity and 20 position iterations, whatever the real
            // time between calls.
            world.step((float) 1.0 / 60, 5, 20);
        }
    }

    /**
     * Create walls
     *
     */
    public void createWalls(int width, int height, Context context) {
        // Replaces any existing world, so bodies created before this call are no longer simulated.
        initWorld(context);

        BodyDef wallBodyDef = new BodyDef();
        wallBodyDef.type = BodyType.STATIC;//静态的物体不移动的物体
        PolygonShape wallShape = new PolygonShape();

        // setAsBox takes half-extents, so t is a half-thickness of 1 world unit and each wall is
        // 100 px thick.
        float t = toWorldUnits(50.0f);
        wallShape.setAsBox(t, toWorldUnits(height));

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = wallShape;
        fixtureDef.friction = friction;
        fixtureDef.restitution = restitution;
        fixtureDef.density = density;

        // Centered at -t, the left wall's inner face lies at x = 0; its half-height equal to
        // height spans y from -height to +height.
        wallBodyDef.position.set(-t, 0);
        Body body = world.createBody(wallBodyDef);
        body.createFixture(fixtureDef);

        // The right wall's inner face sits at the width, e.g. 1000 px gives a center at 21 units
        // and an inner face at 20.
        wallBodyDef.position.set(toWorldUnits(width) + t, 0);
        Body body1 = world.createBody(wallBodyDef);
        body1.createFixture(fixtureDef);

        t = toWorldUnits(50.0f);
        // createFixture clones the shape, so reshaping it here leaves the side walls unchanged.
        wallShape.setAsBox(toWorldUnits(width), t);
        fixtureDef.shape = wallShape;
        // The top and bottom walls' inner faces lie at y = 0 and y = height, closing the box.
        wallBodyDef.position.set(0, -t);
        Body body2 = world.createBody(wallBodyDef);
        body2.createFixture(fixtureDef);

        wallBodyDef.position.set(0, toWorldUnits(height) + t);
        Body body3 = world.createBody(wallBodyDef);
        body3.createFixture(fixtureDef);
    }
}
