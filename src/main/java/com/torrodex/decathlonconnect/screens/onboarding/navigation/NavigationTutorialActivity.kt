/*
 * Walks the user through a fixed set of tutorial pages with previous, next and finish buttons.
 * Swiping is disabled, so only these buttons change the page, and each one also sets which buttons
 * are visible. The page-change callback hides the previous button on the first page. The tab
 * layout is attached only as a page indicator.
 */
package com.torrodex.decathlonconnect.screens.onboarding.navigation

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.LazyThreadSafetyMode
import unnamed.ActivityNavigationTutorialBinding
import unnamed.BaseActivity

class NavigationTutorialActivity : BaseActivity() , DecathlonConnectToolbarLeftTitleAndBack.LeftTitleBackListener {

    /**
     * Lazy without synchronisation: it is created on first access, on the main thread.
     */
    private val binding: ActivityNavigationTutorialBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNavigationTutorialBinding.inflate(layoutInflater)
    }
    /**
     * Read from the adapter once in onCreate and used to detect the last page.
     */
    private var pageCount: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so it is already set when BaseActivity.onCreate runs.
        useEdgeToEdge = true
        super.onCreate(savedInstanceState)
        val adapter = NavigationTutorialViewPagerAdapter(this)
        pageCount = adapter.itemCount
        setContentView(binding.root)
        val titleToolbar = resources.getString(R.string.generic_button_back)
        binding.toolbar.setTitle(titleToolbar)
        binding.toolbar.setClickListener(this)
        binding.btnPrevious.setOnClickListener {
            moveToPrevious()
        }
        binding.btnNext.setOnClickListener {
            moveToNext()
        }

        binding.btnFinish.setOnClickListener {
            finish()
        }

        val viewPager = binding.viewPager
        viewPager.adapter = adapter
        viewPager.isUserInputEnabled = false

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (viewPager.adapter as NavigationTutorialViewPagerAdapter).notifyDataSetChanged()
                setFirstPage(position <=0)
            }
        })

        // The tab configuration callback is empty, so the tabs carry no text and only mark the
        // current page.
        TabLayoutMediator(binding.tabLayout, viewPager) { _, _ -> }.attach()
    }

    private fun moveToPrevious() {
        val viewPager = binding.viewPager
        val index = viewPager.currentItem - 1
        // Passing false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(index, false)
        // Going back always hides finish and shows next, since the page reached is before the last
        // one.
        binding.btnPrevious.visibility = if (index <= 0) View.GONE else View.VISIBLE
        binding.btnFinish.visibility = View.GONE
        binding.btnNext.visibility = View.VISIBLE
    }

    private fun moveToNext() {
        val viewPager = binding.viewPager
        val index = viewPager.currentItem +  1
        viewPager.setCurrentItem(index, false)
        binding.btnPrevious.visibility = View.VISIBLE
        // For example, with pageCount 3, moving from page 1 to page 2 gives index 2, which equals
        // 3 - 1, so next is replaced by finish.
        if (index == pageCount - 1){
            binding.btnNext.visibility = View.GONE
            binding.btnFinish.visibility = View.VISIBLE
        }
    }

    override fun onBackClicked() {
        finish()
    }

    // The previous button is hidden on the first page, whichever way it was reached.
    private fun setFirstPage(isFirstPage: Boolean) {
        binding.btnPrevious.visibility = if (isFirstPage) View.GONE else View.VISIBLE
    }

    /**
     * Public entry point that performs the same step back as the previous button.
     */
    fun onPreviousRequested() {
        moveToPrevious()
    }
}
