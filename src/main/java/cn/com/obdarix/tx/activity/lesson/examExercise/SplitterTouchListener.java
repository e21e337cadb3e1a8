/*
 * Lets the user drag the submit button of SubjectiveQuestionView up and down, with the answer
 * text's top edge following the button's bottom edge. ACTION_DOWN stores the raw touch point. Each
 * ACTION_MOVE shifts the button by the vertical change since the last event, kept between -slop
 * and the owner's contentHeight plus slop.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.view.MotionEvent;
import android.view.View;

/**
 * 主观题中分割按钮拖动监听
 *
 */
final class SplitterTouchListener implements View.OnTouchListener {

    private int slop;
    protected int lastY;
    protected int lastX;
    final SubjectiveQuestionView owner;


    SplitterTouchListener(SubjectiveQuestionView subjectiveQuestionView) {
        owner = subjectiveQuestionView;
        // slop is the 20 pixels the button may overhang past the top edge or past contentHeight.
        slop = 20;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        int currentPositionX;

        switch (motionEvent.getAction()) {
            // 下
            case MotionEvent.ACTION_DOWN:
                lastY = (int) motionEvent.getRawY();
                lastX = (int) motionEvent.getRawX();
                break;

            // 移动
            case MotionEvent.ACTION_MOVE:
                currentPositionX = (int) motionEvent.getRawX();
                int currentPositionY = (int) motionEvent.getRawY();
                int offsetY = currentPositionY - lastY;
                int top = view.getTop() + offsetY;
                int left = view.getLeft();
                int right = view.getRight();
                int buttom = view.getBottom() + offsetY;

                // 限定区域(整个在屏内)
                if (top < (-slop)) {
                    top = -slop;
                    buttom = top + view.getHeight();
                }

                if (buttom > (owner.contentHeight + slop)) {
                    buttom = owner.contentHeight + slop;
                    top = buttom - view.getHeight();
                }

                // 移动按钮并让答案区域跟随其底边
                view.layout(left, top , right, buttom);
                owner.answerText.layout(owner.answerText.getLeft(), buttom, owner.answerText.getRight(), owner.answerText.getBottom());

                lastX = (int) motionEvent.getRawX();
                lastY = (int) motionEvent.getRawY();

                break;

            default:
                break;
        }


        // Returning false leaves the event unconsumed, so the button's own touch handling still
        // runs.
        return false;
    }
}
