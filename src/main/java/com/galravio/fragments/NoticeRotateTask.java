/*
 * Advances the home fragment's notice text. Each run posts the fragment's noticeRunnable again
 * after 5000 ms, then moves noticeIndex on by one and shows that notice's title with the next
 * animations.
 */
package com.galravio.fragments;

class NoticeRotateTask implements Runnable {
    final HomeFragment fragment;

    NoticeRotateTask(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void run() {
        try {
            // A null or empty notice list posts nothing and changes nothing.
            if (this.fragment.notices != null && this.fragment.notices.size() > 0) {
                // The repost happens before the text changes, so an exception thrown below, which
                // is swallowed, does not stop this post.
                this.fragment.noticeTextView.postDelayed(this.fragment.noticeRunnable, 5000);
                this.fragment.noticeTextView.setNextAnimations();
                // The index wraps around: with three notices it goes 0, 1, 2, 0.
                this.fragment.noticeIndex = (this.fragment.noticeIndex + 1) % this.fragment.notices.size();
                this.fragment.noticeTextView.setText(this.fragment.notices.get(this.fragment.noticeIndex).title);
            }
        } catch (Exception e) {
        }
    }
}
