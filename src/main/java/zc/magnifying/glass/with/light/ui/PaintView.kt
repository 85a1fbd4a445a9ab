/*
 * Shows an image and, on touch, either a round magnifier that follows the finger or freehand
 * strokes drawn over the image. onTouchEvent records the finger position, sets the zooming flag
 * and invalidates, and onDraw branches on zooming and the draw mode. Each plain frame outside draw
 * mode rebuilds the drawing cache, and the next lens frame uses that cache as its source, so the
 * lens shows the view as last rendered. Strokes are kept in mObjects, each with the Paint in force
 * when it began, and cancel removes the newest.
 */
package zc.magnifying.glass.with.light.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

@SuppressLint("AppCompatCustomView")
class PaintView : AppCompatImageView {
    /**
     * Strokes in the order they began; later ones are painted over earlier ones, and cancel pops
     * the last.
     */
    private val mObjects= ArrayList<DrawObject>()
    private var bitmap: Bitmap? = null
    private var magnifierBitmap: Bitmap? = null
    private var zooming : Boolean = false
    private var draw : Boolean = false
    private var color: Int = 0
    private var mPath:Path?=null
    private lateinit var mPaint:Paint
    /**
     * Lens radius in pixels.
     */
    private var sizeOfMagnifier :Int = 100
    var rotationAngle= 0f
    private var shader: BitmapShader? = null
    private lateinit var mMatrix:Matrix
    private lateinit var paint: Paint
    /**
     * Zoom factor for the lens; 2 shows the area under the finger at double size.
     */
    private var sizeScaleOfMagnifier :Float = 2f
    private lateinit var zoomPosition:PointF


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        init()
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(context, attributes, defStyleAttr) {
        init()
    }


    private fun init() {
        mPaint = Paint()
        mPaint.color = Color.BLUE
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 5f
        zoomPosition = PointF(0f,0f)
        mMatrix= Matrix()
        paint = Paint()
    }

    fun setStrokeWidth(width: Int){
        // Each setter replaces mPaint with a copy, so the width and colour settings carry over to
        // each other.
        mPaint = Paint(mPaint)
        mPaint.strokeWidth = width.toFloat()
    }
    fun setDraw(enable: Boolean){
        draw = enable
    }
    fun setColor(color: Int){
        this.color = color
        mPaint = Paint(mPaint)
        mPaint.color = color
    }
    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        bitmap = bm
        magnifierBitmap = bm
        this.invalidate()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // In draw mode the touch also sets zooming, but this test sends drawing frames to the else
        // branch, so strokes stay visible while the finger moves.
        if(zooming && !draw) {
            // Magnifier: a scaled copy of the view drawn in a circle at the touch point
            if(!draw) {
                if (drawingCache != null) {
                    // Prefer the cache built by the last plain frame; if none exists, the image
                    // from setImageBitmap is used.
                    magnifierBitmap = drawingCache
                }
                if (magnifierBitmap != null) {
                    shader = BitmapShader(magnifierBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    paint = Paint()
                    if(shader != null) paint.shader = shader
                    mMatrix.reset()
                    // Scaling about the touch point keeps that point fixed: with scale 2 and a
                    // touch at (100,100), the source pixel at (110,100) appears at (120,100).
                    mMatrix.postScale(sizeScaleOfMagnifier,sizeScaleOfMagnifier, zoomPosition.x, zoomPosition.y)
                    if(paint.shader != null) paint.shader.setLocalMatrix(mMatrix)
                    try {
                        // The circle is centred 50 px left of the finger; with the default radius
                        // of 100 it spans x-150 to x+50.
                        canvas.drawCircle(
                            zoomPosition.x - 50,
                            zoomPosition.y, sizeOfMagnifier.toFloat(), paint
                        )
                    } catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        } else{
            // The cache is refreshed only outside draw mode, and it feeds the next lens frame.
            if(!draw) buildDrawingCache()
            canvas.drawBitmap(bitmap!!, bitmap?.width!!.toFloat(), bitmap?.height!!.toFloat(), null)
            for (drawObject in mObjects) {
                canvas.drawPath(drawObject.mPath, drawObject.mPaint)
            }
        }
    }

    fun setSizeOfMagnifier(size: Int) {
        sizeOfMagnifier =size
    }
    fun setScaleOfMagnifier(scale: Float) {
        sizeScaleOfMagnifier =scale
    }

    fun cancel(){
        // Undoes the newest stroke; with no strokes it does nothing and skips the redraw.
        if (mObjects.size > 0) {
            mObjects.removeAt(mObjects.size - 1)
            this.invalidate()
        }
    }

    /**
     * Pairs a stroke's path with the Paint captured when the stroke started.
     */
    class DrawObject {
        lateinit var mPaint: Paint
        lateinit var mPath: Path
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Updated for every action before the branch, so the lens follows the finger.
        zoomPosition.x = event.x
        zoomPosition.y = event.y
        when (event.action) {
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_DOWN -> {
                if(draw) {
                    mPath = Path()
                    val drawObject = DrawObject()
                    drawObject.mPath = mPath as Path
                    // The stroke holds the current Paint. Width and colour changes swap in a copy,
                    // so they don't reach it.
                    drawObject.mPaint = mPaint
                    // Added on touch down, so a tap without movement still leaves a stroke in the
                    // list for cancel to remove.
                    mObjects.add(drawObject)
                    mPath!!.moveTo(event.x, event.y)
                }
                zooming = true
            }
            MotionEvent.ACTION_MOVE -> {
                if(draw) {
                    if (mPath != null) {
                        // Each move sample joins the previous point with a straight segment.
                        mPath!!.lineTo(event.x, event.y)
                    }
                }
                zooming = true
                this.invalidate()
                return true
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP ->{
                // Lifting ends the lens; the redraw shows the image and strokes again and rebuilds
                // the cache.
                zooming = false
                this.invalidate()
                return true
            }
            MotionEvent.ACTION_CANCEL ->{
                zooming = false
                this.invalidate()
                return true
            }

            else -> {
                // Any other action also ends the lens and leaves handling to the image view.
                zooming = false
                this.invalidate()
                return super.onTouchEvent(event)
            }
        }
        return true
    }
}
