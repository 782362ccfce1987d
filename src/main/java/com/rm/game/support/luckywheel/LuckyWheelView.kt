/*
 * Draws a prize wheel of equal sectors, each showing its rate as a percentage and an icon chosen
 * by item type, and spins it with one shared ValueAnimator. setData supplies the items, and onDraw
 * reads currentAngle on each frame as the rotation offset. startSpin starts an endless linear 800
 * ms lap. setStop then finishes the lap through spinTo, adds slower laps, and ends with a
 * decelerating turn that brings the chosen sector to the top.
 */
package com.rm.game.support.luckywheel

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import d.q.a.b.luckywheel.LuckyWheelAnimationListener
import com.rm.game.support.R
import com.rm.game.support.net.bean.LuckyWheelItemInfo
import kotlin.random.Random

/**
 * 大转盘
 */
class LuckyWheelView : View {

    /**
     * 项目宽度（半径）比率
     */
    var itemWidthRatio = 0.125f
    /**
     * 项目高度比率
     */
    var itemHeightRatio = 0.125f
    /**
     * 项目高度偏移比率
     */
    var itemOffsetRatio = 0.6f

    /**
     * Shared by startSpin, spinTo and setStop, which dereference it with !!, so startSpin must run
     * first; its duration also carries state from one spinTo call to the next.
     */
    var animator: ValueAnimator? = null

    var running = false

    /**
     * Indexed by item type minus one in onDraw, so types 1, 2 and 3 map to the three bitmaps
     * decoded in init, in that order.
     */
    lateinit var mImages: Array<Bitmap>
    var wheelItems: ArrayList<LuckyWheelItemInfo>? = null

    var radius = 0.0f

    var paint = Paint()

    var wheelBounds = RectF()

    /**
     * Added to every sector's start angle and to the label rotation in onDraw; setStop passes its
     * whole part to spinTo as the starting angle.
     */
    @JvmField
    var currentAngle: Float = 0.toFloat()

    /**
     * 转盘扇形颜色
     */
    var sectorColors = arrayOf(Color.parseColor("#f4e7ff"), Color.WHITE)
    /**
     * 转盘字体颜色
     */
    var textColor = Color.parseColor("#9C76FF")

    /**
     * 监听器
     */
    private var listener: LuckyWheelListener? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        paint.let {
            it.isAntiAlias = true
            it.isDither = true
            it.style = Paint.Style.FILL
            it.color = Color.WHITE
            it.textSize = context.resources.displayMetrics.density * 12f
            it.textAlign = Paint.Align.CENTER
            it.typeface = Typeface.createFromAsset(context.assets, "fonts/fzcyjtzt.ttf")
        }

        mImages = arrayOf(BitmapFactory.decodeResource(resources, R.mipmap.lucky_wheel_diamond),
                BitmapFactory.decodeResource(resources, R.mipmap.lucky_wheel_money),
                BitmapFactory.decodeResource(resources, R.mipmap.lucky_wheel_custom_coin))
    }

    /**
     * 匀速转完剩余的圈，直到动画时长达到duration后调用onEnd
     *      startFrom  起始角度。如果为0则在当前duration上再加一圈的时间
     */
    fun spinTo(startFrom: Int, duration: Long, onEnd: () -> Unit) {
        // The duration doubles as the stop test: once a lap already lasts at least the requested
        // duration, no more laps are run.
        if (animator!!.duration >= duration) {
            onEnd()
            return
        }
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animator!!.removeListener(this)
                // After a partial lap the duration is reset to 800, so the next call adds 800 and
                // reaches 1600. A full lap keeps its duration, so the following call sees it and
                // stops.
                if (startFrom != 0) {
                    animator!!.duration = 800
                }
                spinTo(0, duration, onEnd)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator!!.setIntValues(startFrom, 360)
        animator!!.interpolator = LinearInterpolator()

        if (startFrom != 0) { // 剩余时间由当前角度决定哟
            // Keeps 800 ms per lap for the rest of the circle: from 180 degrees, 800 * 180 / 360 +
            // 0.5 gives 400 ms.
            animator!!.duration = (800 * (360 - startFrom) / 360.0f + 0.5f).toLong()
        } else {
            // Each full lap lasts 800 ms longer than the last. Traced from 180 degrees: a 400 ms
            // half lap, then a 1600 ms lap, then onEnd.
            animator!!.duration += 800
        }
        animator!!.repeatCount = 0
        animator!!.start()
    }

    /**
     * 开始转动
     */
    fun startSpin() {
        if (running) {
            return
        }
        animator = ValueAnimator.ofInt(0, 360)
        animator?.let {
            it.duration = 800
            it.repeatCount = ValueAnimator.INFINITE
            it.repeatMode = ValueAnimator.RESTART
            it.interpolator = LinearInterpolator()
            it.addUpdateListener(LuckyWheelAnimationListener(this))
            it.start()
        }

        listener?.onStart()
        running = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val wheelItems = wheelItems ?: return
        if (wheelItems.isEmpty()) {
            return
        }

        // 初始化
        radius = width / 2.0f

        canvas.translate(radius, radius)

        wheelBounds.set(-radius, -radius, radius, radius)

        val divisionCount = wheelItems.size
        val preAngle = 360.0f / divisionCount
        // Canvas angles run clockwise from three o'clock, so 270 is straight up: with currentAngle
        // 0, sector 0 is centred at the top and sector i lies i * preAngle further clockwise.
        var startAngle = 270 - preAngle / 2 + currentAngle

        // 画扇形
        for (i in 0 until divisionCount) {
            // With an odd count the first and last sectors share a colour.
            paint.color = sectorColors[i % 2]
            canvas.drawArc(wheelBounds, startAngle, preAngle, true, paint)
            startAngle += preAngle
        }

        // 画文字和icon
        paint.color = textColor
        // Rotating by currentAngle, then by preAngle after each item, keeps every label and icon
        // on its sector's centre line, with negative y pointing outward.
        canvas.rotate(currentAngle)
        for (i in 0 until divisionCount) {
            val rateText = "x${(wheelItems[i].rate*100).toInt()}%"

            canvas.drawText(rateText, 0f, -radius*0.8f, paint)


            // type must be 1 to 3, or the index falls outside mImages.
            val bitmap = mImages[wheelItems[i].type-1]


            val width = itemWidthRatio*radius
            val transitionY = -(itemHeightRatio+itemOffsetRatio)*radius

            // The box keeps the bitmap's aspect ratio: a 100 by 50 bitmap at radius 200 gets a 50
            // by 25 box whose top is 145 above the centre.
            val coinBounds = RectF(-width, transitionY, width,
                    bitmap.height * 1.0f / bitmap.width * (2 * width) + transitionY)

            canvas.drawBitmap(bitmap, null, coinBounds, null)

            canvas.rotate(preAngle)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)

        // The smaller offered size is used for both sides, so height always ends up equal to width
        // and the view is square.
        width = if (width > height) height else width
        height = if (width > height) height else width

        setMeasuredDimension(width, height)
    }

    /**
     * 设置数据
     */
    fun setData(wheelInfoList: ArrayList<LuckyWheelItemInfo>) {
        wheelItems = wheelInfoList
        invalidate()
    }

    /**
     * 设置转盘监听
     */
    fun setLuckyViewListener(luckViewListener: LuckyWheelListener) {
        listener = luckViewListener
    }


    interface LuckyWheelListener {

        fun onStart()

        fun onStop(pos : Int)
    }


    /**
     * 设置停止位置
     */
    fun setStop(index: Int) {
        val divisionCount = wheelItems!!.size
        // An out-of-range index stops the wheel where it is, with no onStop call.
        if (index < 0 || index >= divisionCount) {
            animator!!.cancel()
            running = false
            return
        }
        spinTo(currentAngle.toInt(), 1600) {
            val segmentDegree = (360f/divisionCount + 0.5f).toInt()
            val offset = (segmentDegree - 10)/2
            // A currentAngle of (divisionCount - index) sectors puts sector index's centre at 270
            // + 360 degrees, the top. With 8 items segmentDegree is 45 and offset 17, so index 2
            // gives 270 plus a random shift from -17 to 16, at least 5 degrees inside the sector's
            // edges.
            val degree = (divisionCount-index)*(segmentDegree) + Random.nextInt(-offset, offset)

            animator!!.setIntValues(0, degree)
            animator!!.interpolator = DecelerateInterpolator()
            // About 6.67 ms per degree: 270 degrees take 1800 ms.
            animator!!.duration = (400*6*degree/360.0f + 0.5f).toLong()
            animator!!.repeatCount = 0

            val listener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    animator!!.removeListener(this)
                    // This is cleared when the last spin ends, before onStop fires.
                    running = false
                    this@LuckyWheelView.listener?.onStop(index)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            }
            animator!!.addListener(listener)
            animator!!.start()
        }
    }

    companion object {
        @JvmField
        val INITIAL_OFFSET = 0
    }
}
