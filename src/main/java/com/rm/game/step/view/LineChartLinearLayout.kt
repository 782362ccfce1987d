/*
 * Shows a step chart: each StepData2 becomes an inflated item whose bar height is scaled from its
 * step count, and a smooth curve is drawn over the items. The first setData call builds one item
 * per entry and marks the last entry as today. Later calls only refresh the last item's text and
 * bar height. On every dispatchDraw the children are drawn first; then points and controlPoints
 * are rebuilt from the children's positions, and the curve is drawn on top.
 */
package com.rm.game.step.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.home.m.StepData2
import com.luckyhealth.walkingtracker.stepgo.R
import com.rm.game.step.R as StepR
import com.rm.game.support.view.FontTextView

class LineChartLinearLayout : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val linePaint: Paint = Paint()
    private val linePath: Path = Path()
    private val points: ArrayList<PointF> = ArrayList()
    private val controlPoints: ArrayList<PointF> = ArrayList()
    /**
     * This is the fraction of the horizontal gap to a neighbour at which each control point is
     * placed; 0.5 puts it halfway.
     */
    val curveTension:Float = 0.5f
    /**
     * This is the vertical distance below each child's top where the curve passes through it.
     */
    private val dotOffset: Float = context!!.resources.displayMetrics.density*6.5f
    private var baseOffset: Float = context!!.resources.displayMetrics.density*20f//基础高度
    /**
     * This is the scalable range above the base height, 106dp minus 20dp = 86dp, so a bar tops out
     * at 106dp when steps - minNum equals totalNum.
     */
    private var chartHeight: Float = context!!.resources.displayMetrics.density*(106f)-baseOffset


    init {
        linePaint.isAntiAlias = true
        linePaint.isDither = true
        linePaint.strokeWidth = context.resources.displayMetrics.density*2
        linePaint.style = Paint.Style.STROKE
        linePaint.shader = null
        linePaint.color = Color.parseColor("#F4A405")
    }

    /**
     * The list length and order are expected to match the existing children on update calls, since
     * only the last child is touched there.
     */
    fun setData(dataList: Array<StepData2>, minNum: Int, totalNum: Int){
        val childCount = childCount
        if(childCount == 0){//添加view
            val dataSize = dataList.size
            for(i in 0 until dataSize){
                val stepData = dataList[i]
                // For example, at density 2 with steps 5000, minNum 1000 and totalNum 8000,
                // chartHeight is 212 - 40 = 172px, so the height is (4000/8000)*172 + 40 = 126px.
                val imgHeight = (((stepData.steps-minNum)*1f/totalNum)*chartHeight + baseOffset).toInt()
                // The last array entry is treated as today and gets the dot, the highlighted
                // background and the highlighted text colour.
                val isToDay = i == dataSize-1
                val inflate = LayoutInflater.from(getContext()).inflate(R.layout.user_step_data_item, null, true)
                val userStepDataText = inflate.findViewById<FontTextView>(StepR.id.user_step_data_text)
                userStepDataText.text = stepData.steps.toString()
                val userStepDataImg = inflate.findViewById<View>(StepR.id.user_step_data_img)
                val layoutParams = userStepDataImg.layoutParams
                layoutParams.height = imgHeight
                val userStepDate= inflate.findViewById<FontTextView>(StepR.id.user_step_date)
                userStepDate.text = stepData.date
                val userStepDataDot = inflate.findViewById<ImageView>(StepR.id.user_step_data_dot)
                if (isToDay) {
                    userStepDataDot.visibility = VISIBLE
                    userStepDataImg.setBackgroundResource(R.drawable.user_step_data_bg_today)
                    userStepDataText.setTextColor(Color.parseColor("#F4A405"))
                }else{
                    userStepDataDot.visibility = INVISIBLE
                    userStepDataImg.setBackgroundResource(R.drawable.user_step_data_bg)
                    userStepDataText.setTextColor(Color.parseColor("#343C4B"))
                }
                addView(inflate)
            }

        }else{//更新view
            // Only the last entry is re-read here, so changes to earlier entries' steps or dates
            // are not shown.
            val data = dataList.last()
            val childAt = getChildAt(getChildCount() - 1)
            val userStepDataText = childAt.findViewById<FontTextView>(StepR.id.user_step_data_text)
            userStepDataText.text = data.steps.toString()
            val imgHeight = (((data.steps-minNum)*1f/totalNum)*chartHeight + baseOffset).toInt()
            val userStepDataImg = childAt.findViewById<View>(StepR.id.user_step_data_img)
            val layoutParams = userStepDataImg.layoutParams
            layoutParams.height = imgHeight
        }

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    /**
     * The curve is drawn after super.dispatchDraw so that it sits on top of the children.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        points.clear()
        //构建坐标点
        if(childCount > 1) {
            val childCount = getChildCount()
            for(i in 0 until childCount) {
                val itemView = getChildAt(i)
                // Invisible children are skipped, so points may hold fewer entries than there are
                // children.
                if (itemView.visibility == View.VISIBLE) {
                    val x = itemView.left + itemView.width / 2f
                    val y = itemView.top + dotOffset
                    points.add(PointF(x, y))
                }
            }


            //动态化计算控制点
            controlPoints.clear()
            if(1 < points.size) {
                var i = 0
                for (currentPoint in points) {
                    // The end points get one horizontal control point each, pointing inward by
                    // curveTension of the gap to their only neighbour.
                    if (i == 0) {//起点
                        val firstRightPoint = points[i+1]
                        //起点后控制点
                        val firstKX=firstRightPoint.x - currentPoint.x
                        val firstControlPoint = PointF(
                            currentPoint.x+curveTension*(firstKX),
                           currentPoint.y
                        )
                        controlPoints.add(firstControlPoint)
                    } else if (i == points.size-1) {//最后一点
                        val lastLeftPoint = points[i-1]
                        //末点前控制点
                        val lastKX=currentPoint.x-lastLeftPoint.x
                        val lastControlPoint = PointF(
                            currentPoint.x-curveTension*(lastKX),
                            currentPoint.y
                        )
                        controlPoints.add(lastControlPoint)
                    } else {//中间点
                        //这里就涉及到了求斜率方程  y = kx+a
                        val centerRightPoint = points[i+1]
                        val centerLeftPoint = points[i-1]
                        // The tangent at a middle point is parallel to the line through its two
                        // neighbours. For example, with left (0,100), current (50,60) and right
                        // (100,80), k = -0.2 and a = 70. The next control point is then (75,55)
                        // and the previous one is (25,65).
                        val k = (centerRightPoint.y - centerLeftPoint.y)/(centerRightPoint.x - centerLeftPoint.x)
                        val a = currentPoint.y - k*(currentPoint.x)
                        val nextControlX = (currentPoint.x) + curveTension*(centerRightPoint.x-(currentPoint.x))
                        val nextControlY =k*nextControlX+a
                        val lastControlX = (currentPoint.x) - curveTension*((currentPoint.x)-centerLeftPoint.x)
                        val lastControlY = k*lastControlX+a
                        val lastControlPoint = PointF(
                            lastControlX,
                            lastControlY
                        )
                        val nextControlPoint = PointF(
                            nextControlX,
                            nextControlY
                        )
                        //控制点的组放顺序
                        controlPoints.add(lastControlPoint)
                        controlPoints.add(nextControlPoint)
                    }
                    i++
                }
            }
            //开始绘制图像
            linePath.reset()
            val first = points.first()
            linePath.moveTo(first.x,first.y)//绘制起点

            // The loop steps by 2 over control-point pairs, and i/2+1 is the end point of each
            // segment. With 3 points, i takes the values 0 and 2.
            for(i in 0 until (points.size-1)*2 step 2){
                val controlPoint = controlPoints[i]
                val nextControlPoint = controlPoints[i+1]
                val nextPoint = points[i/2+1]
                linePath.cubicTo(
                    controlPoint.x,controlPoint.y,
                    nextControlPoint.x,nextControlPoint.y,
                    nextPoint.x,nextPoint.y
                )
            }
            val last = points.last()
            // This sets the path's final point to the last data point, which is where the last
            // cubicTo already ended.
            linePath.setLastPoint(
                last.x,last.y
            )

            canvas?.drawPath(linePath, linePaint)
        }
    }
}
