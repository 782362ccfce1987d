package j.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import zhy.com.highlight.view.HightLightView;

/**
 * Guide-highlight overlay: dims the activity's content and cuts a hole around each target view,
 * with a tip layout placed next to it. The library the app was built with is not served; this is a
 * small own version with the members the app calls. Listener calls go through {@link #listenersHandler} as
 * messages 0x40 (click), 0x41 (remove, {@link #removeMessage}), 0x42 (show) and 0x43 (next tip, {@link #nextMessage}),
 * so they run on a later turn of the main looper.
 */
public class HighLight implements j.a.a.b.HighLightInterface {
    public static final int MSG_CLICK = 0x40;
    public static final int MSG_REMOVE = 0x41;
    public static final int MSG_SHOW = 0x42;
    public static final int MSG_NEXT = 0x43;

    /** Margins of a tip view inside the overlay. */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    /**
     * One target: its view, rectangle in overlay coordinates, tip layout, tip margins, shape and
     * the callback that places its tip.
     */
    public static class ViewPosInfo {
        public View view;
        public RectF rectF;
        public int layoutId;
        public MarginInfo marginInfo;
        public j.a.a.d.BaseLightShape shape;
        public j.a.a.c.OnBaseCallback posCallback;
    }

    /** Mask colour. */
    public int maskColor = 0xCC000000;
    /** Intercept taps on the overlay. */
    public boolean intercept = true;
    /** Remove the overlay on a tap. */
    public boolean autoRemove = true;
    /** Next mode: one target at a time, moved on by HightLightView.next(). */
    public boolean isNext = false;
    /** Showing. */
    public boolean showing = false;
    /** Message sent when the overlay is removed. */
    public Message removeMessage;
    /** Message sent each time next mode moves to a target. */
    public Message nextMessage;
    public final Handler listenersHandler = new ListenersHandler(this);

    private final Context context;
    private final ViewGroup anchor;
    private final List<ViewPosInfo> targets = new ArrayList<>();
    private HightLightView hightLightView;
    private j.a.a.b.HighLightInterface.OnClickCallback clickCallback;
    private j.a.a.b.HighLightInterface.OnShowCallback showCallback;
    private Function0<Unit> layoutCallback;

    public HighLight(Context context) {
        this.context = context;
        this.anchor = ((Activity) context).findViewById(android.R.id.content);
    }

    /** The overlay view while shown, else null. */
    public HightLightView getHightLightView() {
        return hightLightView;
    }

    /**
     * Adds a target. A null view is skipped. Its rectangle and tip margins are taken by
     * {@link #layoutTargets()} when the overlay is laid out.
     */
    public HighLight addHighLight(View view, int layoutId, j.a.a.c.OnBaseCallback posCallback, j.a.a.d.BaseLightShape shape) {
        if (view == null) {
            return this;
        }
        ViewPosInfo info = new ViewPosInfo();
        info.view = view;
        info.layoutId = layoutId;
        info.shape = shape;
        info.posCallback = posCallback;
        targets.add(info);
        return this;
    }

    /** Removes the overlay and sends {@link #removeMessage}. */
    public void remove() {
        if (hightLightView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) hightLightView.getParent();
        if (parent != null) {
            parent.removeView(hightLightView);
        }
        hightLightView = null;
        showing = false;
        send(removeMessage);
    }

    public void setClickCallback(j.a.a.b.HighLightInterface.OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * The callback runs once, after the next layout of the content, when target positions are
     * known; it usually adds the targets and calls show().
     */
    public void setOnLayoutCallback(Function0<Unit> callback) {
        this.layoutCallback = callback;
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (layoutCallback != null) {
                    layoutCallback.invoke();
                }
            }
        });
        anchor.requestLayout();
    }

    public void setOnShowCallback(j.a.a.b.HighLightInterface.OnShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    /** Shows the overlay over the content; in next mode it starts with the first target. */
    public void show() {
        if (hightLightView != null) {
            return;
        }
        hightLightView = new HightLightView(context, this, maskColor, targets, isNext);
        anchor.addView(hightLightView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (intercept) {
            hightLightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallback != null) {
                        listenersHandler.obtainMessage(MSG_CLICK, clickCallback).sendToTarget();
                    }
                    if (autoRemove) {
                        remove();
                    }
                }
            });
        }
        showing = true;
        if (showCallback != null) {
            listenersHandler.obtainMessage(MSG_SHOW, showCallback).sendToTarget();
        }
        if (isNext) {
            hightLightView.next();
        }
    }

    /** Called by the overlay view when next mode has moved to a target. */
    public void sendNext() {
        send(nextMessage);
    }

    /**
     * Called by the overlay view as it is laid out: takes each target's rectangle and tip margins
     * from where the view sits in the content now.
     */
    public void layoutTargets() {
        for (ViewPosInfo info : targets) {
            RectF rect = locationInAnchor(info.view);
            info.rectF = rect;
            info.marginInfo = new MarginInfo();
            info.posCallback.getPos(anchor.getWidth() - rect.right, anchor.getHeight() - rect.bottom, rect, info.marginInfo);
        }
    }

    private void send(Message template) {
        if (template != null) {
            Message.obtain(template).sendToTarget();
        }
    }

    private RectF locationInAnchor(View view) {
        int[] a = new int[2];
        int[] v = new int[2];
        anchor.getLocationInWindow(a);
        view.getLocationInWindow(v);
        float left = v[0] - a[0];
        float top = v[1] - a[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    private static final class ListenersHandler extends Handler {
        private final HighLight host;

        ListenersHandler(HighLight host) {
            super(Looper.getMainLooper());
            this.host = host;
        }

        @Override
        public void handleMessage(Message msg) {
            HightLightView view = host.hightLightView;
            switch (msg.what) {
                case MSG_CLICK:
                    ((j.a.a.b.HighLightInterface.OnClickCallback) msg.obj).onClick();
                    break;
                case MSG_REMOVE:
                    ((j.a.a.b.HighLightInterface.OnRemoveCallback) msg.obj).onRemove();
                    break;
                case MSG_SHOW:
                    ((j.a.a.b.HighLightInterface.OnShowCallback) msg.obj).onShow(view);
                    break;
                case MSG_NEXT:
                    if (view != null) {
                        ((j.a.a.b.HighLightInterface.OnNextCallback) msg.obj).onNext(view, view.currentTarget(), view.getChildAt(0));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
