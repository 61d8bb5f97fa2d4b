/*
 * Draws a book of bitmaps and animates page turns driven by touch. onTouchEvent starts a turn only
 * in a strip at either side edge, moveCorner puts the page's bottom outer corner under the finger,
 * and onDraw splits the view along the fold into the page below, the turning page and its blank
 * flap. On release, mAnimation steps the corner to mTargetX on the UI thread, then calls nextView
 * or previousView, which go through showPage to update mIndex, the bitmaps and onDataPassListener.
 */
package org.app.afkarmosbat.pagecurl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.app.afkarmosbat.R;
import org.app.afkarmosbat.interfaces.OnDataPassListener;

/**
 * Shows one page of mPages at a time. A finger dragged from the right edge curls the page over to
 * the next one, and from the left edge brings the previous one back; released past the middle the
 * page turns, else it falls back.
 */
public class PageCurlView extends View {
  /** The fold stays upright: the page is curled by its whole bottom edge. */
  public static final int CURLMODE_SIMPLE = 0;

  /** The folded corner follows the finger. */
  public static final int CURLMODE_DYNAMIC = 1;

  /**
   * Colour filled over the flap, as the back of the paper.
   */
  private static final int BACK_OF_PAGE = 0xFFE0E0E0;

  public List<Bitmap> mPages = new ArrayList<>();

  /** The page shown, and the next one that a curl uncovers (null on the last page). */
  public Bitmap mForeground;

  public Bitmap mBackground;

  /**
   * Index in mPages of mForeground; nextView, previousView and the edge checks in onTouchEvent all
   * go by it, so it must match the bitmaps when they are set from outside.
   */
  public int mIndex;

  /** Told the index of each page that is turned to. */
  public OnDataPassListener onDataPassListener;

  private final int mCurlMode;

  private int mCurlSpeed;

  /**
   * Delay in milliseconds between animation steps; with the defaults of 30 px every 33 ms, a
   * corner travels about 900 px a second.
   */
  private final int mUpdateRate;

  private final int mInitialEdgeOffset;

  private final boolean mEnableDebugMode;

  /** Where the bottom outer corner of the turning page is now; null while no page turns. */
  private PointF mCorner;

  /** Turning to the next page, else back to the previous one. */
  private boolean mForward;

  /** Where the released corner is taken, and whether the page has turned when it gets there. */
  private float mTargetX;

  private boolean mComplete;

  private final Rect mPage = new Rect();

  private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

  private final Paint mDebugPaint = new Paint();

  private final Runnable mAnimation = new Runnable() {
    @Override
    public void run() {
      float left = mTargetX - mCorner.x;
      // Snaps to the target once within one step, so the equality test below can hold. For
      // example, with a target of -1080, a corner at -1070 and speed 30, the 10 px left are
      // covered at once.
      mCorner.x = Math.abs(left) <= mCurlSpeed ? mTargetX : mCorner.x + Math.signum(left) * mCurlSpeed;
      mCorner.y = Math.min(mCorner.y + mCurlSpeed, getHeight());
      if (mCorner.x == mTargetX) {
        // Clearing mCorner ends the turn: onDraw draws the flat page and ACTION_DOWN accepts a new
        // drag.
        mCorner = null;
        if (mComplete && mForward) {
          nextView();
        } else if (mComplete) {
          previousView();
        }
      } else {
        postDelayed(this, mUpdateRate);
      }
      invalidate();
    }
  };

  public PageCurlView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageCurlView);
    mCurlMode = a.getInt(R.styleable.PageCurlView_curlMode, CURLMODE_SIMPLE);
    mCurlSpeed = a.getInt(R.styleable.PageCurlView_curlSpeed, 30);
    mUpdateRate = a.getInt(R.styleable.PageCurlView_updateRate, 33);
    mInitialEdgeOffset = a.getDimensionPixelSize(R.styleable.PageCurlView_initialEdgeOffset, 20);
    mEnableDebugMode = a.getBoolean(R.styleable.PageCurlView_enableDebugMode, false);
    a.recycle();
    mDebugPaint.setColor(Color.RED);
    mDebugPaint.setStrokeWidth(3);
  }

  /** Pixels that a released page moves each update. */
  public void setCurlSpeed(int curlSpeed) {
    mCurlSpeed = curlSpeed;
  }

  public void nextView() {
    if (mIndex < mPages.size() - 1) {
      showPage(mIndex + 1);
    }
  }

  public void previousView() {
    if (mIndex > 0) {
      showPage(mIndex - 1);
    }
  }

  private void showPage(int index) {
    mIndex = index;
    mForeground = mPages.get(index);
    mBackground = index + 1 < mPages.size() ? mPages.get(index + 1) : null;
    invalidate();
    if (onDataPassListener != null) {
      onDataPassListener.onPageNumberChange(String.valueOf(index));
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // A turn still animating refuses the new gesture; returning false on ACTION_DOWN means the
        // rest of that gesture is not delivered here.
        if (mCorner != null) {
          return false;
        } else if (x >= getWidth() - mInitialEdgeOffset && mIndex < mPages.size() - 1) {
          mForward = true;
        } else if (x <= mInitialEdgeOffset && mIndex > 0) {
          mForward = false;
        } else {
          return false;
        }
        mCorner = new PointF();
        moveCorner(x, event.getY());
        return true;
      case MotionEvent.ACTION_MOVE:
        moveCorner(x, event.getY());
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Forward completes when released left of the middle, backward when released right of it;
        // with width 1080, a forward release at 432 < 540 completes.
        mComplete = mForward ? x < getWidth() / 2f : x > getWidth() / 2f;
        // A page turned forward, or one not brought back, ends folded away to the left.
        mTargetX = mComplete == mForward ? -getWidth() : getWidth();
        post(mAnimation);
        return true;
      default:
        return false;
    }
  }

  /**
   * A backward example: with width 1080, a finger at 540 puts the corner at 0, and a finger at
   * 1080 puts it at 1080, its flat place.
   */
  private void moveCorner(float x, float y) {
    // Brought back from the left, the corner moves twice as far as the finger, so that the page
    // lies flat when the finger reaches the right edge.
    mCorner.x = mForward ? x : 2 * x - getWidth();
    // Simple mode pins the corner to the bottom edge so the fold stays upright; dynamic mode only
    // caps y at the height.
    mCorner.y = mCurlMode == CURLMODE_SIMPLE ? getHeight() : Math.min(y, getHeight());
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int w = getWidth();
    int h = getHeight();
    mPage.set(0, 0, w, h);
    if (mCorner == null) {
      if (mForeground != null) {
        canvas.drawBitmap(mForeground, null, mPage, mPaint);
      }
      return;
    }
    // A backward turn needs mIndex > 0, which ACTION_DOWN made sure of, to take the previous page.
    Bitmap turning = mForward ? mForeground : mPages.get(mIndex - 1);
    Bitmap under = mForward ? mBackground : mForeground;
    canvas.drawBitmap(under, null, mPage, mPaint);
    // The fold is the perpendicular bisector of the corner's place on the flat page and its place
    // now; (nx, ny) is its normal towards the corner.
    float dx = mCorner.x - w;
    float dy = mCorner.y - h;
    float length = (float) Math.hypot(dx, dy);
    // Within a pixel of the flat place the page lies flat; this also keeps the division below away
    // from a zero length.
    if (length < 1) {
      canvas.drawBitmap(turning, null, mPage, mPaint);
      return;
    }
    float nx = dx / length;
    float ny = dy / length;
    // For example, with w 1000 and the corner at (400, h), n = (-1, 0) and the midpoint x is 700,
    // so the fold is the line x = 700.
    float mx = (mCorner.x + w) / 2;
    float my = (mCorner.y + h) / 2;
    // Longer than the view's diagonal, so the half plane built from these points covers the whole
    // view.
    float far = 2 * (w + h);
    // The half plane on the corner's side of the fold holds what is left flat and the flap.
    Path side = new Path();
    side.moveTo(mx - ny * far, my + nx * far);
    side.lineTo(mx + ny * far, my - nx * far);
    side.lineTo(mx + (ny + nx) * far, my + (ny - nx) * far);
    side.lineTo(mx + (nx - ny) * far, my + (nx + ny) * far);
    side.close();
    canvas.save();
    canvas.clipPath(side);
    canvas.drawBitmap(turning, null, mPage, mPaint);
    // The flap is the lifted part of the page mirrored over the fold, showing its blank back.
    float k = 2 * (mx * nx + my * ny);
    Matrix mirror = new Matrix();
    mirror.setValues(new float[] {
        1 - 2 * nx * nx, -2 * nx * ny, k * nx,
        -2 * nx * ny, 1 - 2 * ny * ny, k * ny,
        0, 0, 1});
    canvas.concat(mirror);
    // Clipping the page in mirrored coordinates leaves its mirror image, and with the half plane
    // that is the flap. With the fold at x = 700 and w 1000, the page mirrors to 400..1400 and the
    // flap spans 400..700.
    canvas.clipRect(mPage);
    canvas.drawColor(BACK_OF_PAGE);
    // Restore drops the clip and the mirror, so the debug line is drawn in view coordinates.
    canvas.restore();
    if (mEnableDebugMode) {
      canvas.drawLine(mx - ny * far, my + nx * far, mx + ny * far, my - nx * far, mDebugPaint);
    }
  }
}
