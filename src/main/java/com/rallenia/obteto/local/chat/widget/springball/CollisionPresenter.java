/*
 * Binds views to round JBox2D bodies kept in each view's tag and moves the views to follow the
 * simulation. attachBody creates a body from a laid-out view, step advances the shared model,
 * syncViewWithBody copies position and rotation back, and moveBody pushes a body. createWalls must
 * be called before attachBody, since it builds the world.
 */
package com.rallenia.obteto.local.chat.widget.springball;

import android.content.Context;
import android.view.View;

import com.rallenia.obteto.local.chat.R;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public class CollisionPresenter {

    public final CollisionModel model;

    public CollisionPresenter() {
        model = new CollisionModel();
    }

    public void moveBody(float x, float y, View view){
        Body body = (Body)view.getTag(R.id.view_body_tag);
        if(body == null){
            return;
        }
        Vec2 wakePoint = new Vec2(x, y);
        // (x, y) is passed to Box2D as-is with no toWorldUnits conversion, unlike positions, and
        // is applied at the body center; JBox2D 2.2 wakes the body on every impulse.
        body.applyLinearImpulse(wakePoint, body.getPosition());

    }

    public void attachBody(View view){
        // The view's left and top plus half its width give the circle; its height is not used.
        Body body = model.createBall(view.getX(), view.getY(), view.getWidth() / 2.0f);
        view.setTag(R.id.view_body_tag, body);
    }

    public void detachBody(Body body){
        model.destroyBody(body);
    }

    public void syncViewWithBody(View view){
        Body body = (Body)view.getTag(R.id.view_body_tag);
        float[] xy = model.getPosition(body);
        if (xy != null) {
            // Center back to top-left, truncated to whole pixels, with half the width used on both
            // axes: center (140, 200) with width 80 gives (100, 160).
            view.setX((int) (xy[0] - view.getWidth() / 2.0f));
            view.setY((int) (xy[1] - view.getWidth() / 2.0f));
        }
        float degrees = model.getRotationDegrees(body);
        // An angle of exactly 0 leaves the view's previous rotation in place.
        if(degrees != 0){
            view.setRotation(degrees);
        }
    }

    public void setFriction(float frict) {
        model.setFriction(frict);
    }

    public void step() {
        model.step();
    }

    public void createWalls(int width, int height, Context context){
       model.createWalls(width, height, context);
    }
}
