/*
 * Measures as a square by passing the width measure spec for both dimensions, so the height
 * follows the same constraint as the width.
 */
package cn.syrora.base.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SquareImageView extends SimpleImageView {

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

}
