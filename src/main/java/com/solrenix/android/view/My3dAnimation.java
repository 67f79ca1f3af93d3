/*
 * A view Animation that turns a view about the Y axis between two angles while moving it along the
 * camera's Z axis, pivoting about a fixed point. The Camera is created in initialize, which the
 * framework calls before any applyTransformation frame. Each frame builds the transformation
 * matrix from the interpolated time.
 */
package com.solrenix.android.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕 Y 轴翻转的 3D 动画（如开红包时金币翻转）。角度从 fromDegrees 转到 toDegrees，
 * 旋转中心为 (centerX, centerY)，depthZ 为翻转时拉远的距离，reverse 为 true 时由远及近。
 */
public class My3dAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final boolean reverse;
    private Camera camera;

    public My3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // A new Camera is created on each initialize, so a reused animation starts from a fresh
        // camera.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The angle is linear in the interpolated time: from 0 to 180, time 0.5 gives 90 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        // With depthZ 300, the forward case moves from 0 to 300 (away from the viewer) and the
        // reverse case moves from 300 back to 0.
        camera.translate(0f, 0f, reverse ? depthZ * (1f - interpolatedTime) : depthZ * interpolatedTime);
        camera.rotateY(degrees);
        // getMatrix writes into the transformation's own matrix, and the save/restore pair keeps
        // the camera's state from building up across frames.
        camera.getMatrix(matrix);
        camera.restore();
        // 以 (centerX, centerY) 为中心旋转
        matrix.preTranslate(-centerX, -centerY);
        // preTranslate applies first and postTranslate last, so the camera transform runs with the
        // pivot at the origin.
        matrix.postTranslate(centerX, centerY);
    }
}
