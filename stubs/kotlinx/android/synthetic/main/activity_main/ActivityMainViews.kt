// Stands in for the view accessors the kotlin-android-extensions compiler plugin generates for
// layout activity_main (used by MainActivity): each finds its view by id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.luckyhealth.walkingtracker.stepgo.R

/**
 * Each read calls findViewById again, unlike the plugin's generated accessors, which look a view
 * up once and then reuse it from a view cache kept per activity.
 */
val Activity.view_pager: ViewPager get() = findViewById(R.id.view_pager)
val Activity.banner_container: FrameLayout get() = findViewById(R.id.banner_container)
val Activity.guide_toast: TextView get() = findViewById(R.id.guide_toast)
val Activity.layout_home: RelativeLayout get() = findViewById(R.id.layout_home)
val Activity.layout_video: RelativeLayout get() = findViewById(R.id.layout_video)
val Activity.layout_game: RelativeLayout get() = findViewById(R.id.layout_game)
val Activity.layout_offer_wall: RelativeLayout get() = findViewById(R.id.layout_offer_wall)
val Activity.layout_user: RelativeLayout get() = findViewById(R.id.layout_user)
val Activity.tab_home: ImageView get() = findViewById(R.id.tab_home)
val Activity.tab_video: ImageView get() = findViewById(R.id.tab_video)
val Activity.tab_game: ImageView get() = findViewById(R.id.tab_game)
val Activity.tab_offer_wall: ImageView get() = findViewById(R.id.tab_offer_wall)
val Activity.tab_user: ImageView get() = findViewById(R.id.tab_user)
val Activity.tab_game_red: View get() = findViewById(R.id.tab_game_red)
val Activity.tab_offer_wall_red: View get() = findViewById(R.id.tab_offer_wall_red)
