/*
 * Animates a view by sliding it vertically by the switcher's full height while rotating it about
 * the X axis from one angle to another, using a Camera to build each frame's matrix. initialize
 * reads the switcher's current size once, so the slide distance and pivot are fixed for the whole
 * run. isIn chooses between the entering and leaving slide, and isDefault flips the slide
 * direction.
 */
package com.galravio.views;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

//3D动画
//Animation.applyTransformation(float -> interpolatedTime, Transformation -> t)
//在动画的每帧执行的函数
//1.该函数的interpolatedTime 参数由系统提供，其值变化范围：0-1，
class FlipAnimation extends Animation {
    final NoticeTextView textSwitcher;
    private final float fromDegrees;
    private final float toDegrees;
    private final boolean isIn;
    private final boolean isDefault;
    private Camera camera;
    private float pivotY;
    private float pivotX;

    public FlipAnimation(NoticeTextView textSwitcher, float fromDegrees, float toDegrees,
                         boolean isIn, boolean isDefault) {
        this.textSwitcher = textSwitcher;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.isIn = isIn;
        this.isDefault = isDefault;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation of the angle; for example, 90 to 0 at interpolatedTime 0.5 gives 45
        // degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        float centerX = pivotX;
        float centerY = pivotY;
        // camera is created in initialize, so a frame applied before initialize has run would hit
        // a null Camera.
        Camera camera = this.camera;
        final int direction = isDefault ? 1 : -1;

        final Matrix matrix = t.getMatrix();
        // save and restore bracket the translate and rotate so they do not pile up on the shared
        // Camera from one frame to the next.
        camera.save();

        if (isIn) {
            // Coming in slides from -direction*pivotY to 0. Going out slides from 0 to
            // direction*pivotY, one full switcher height.
            camera.translate(0, direction * pivotY * (interpolatedTime - 1), 0);
        } else {
            camera.translate(0, direction * pivotY * interpolatedTime, 0);
        }

        camera.rotateX(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Shifting by minus the centre before and plus the centre after makes the rotation turn
        // about (pivotX, pivotY), the bottom-centre of the switcher, instead of the view's
        // top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        // The full height serves both as the slide distance and as the Y pivot of the rotation.
        pivotY = textSwitcher.getHeight();
        pivotX = textSwitcher.getWidth() / 2;
    }
}
