/*
 * Video view that measures itself to the space its parent grants, ignoring the video's own size
 * and aspect ratio.
 */
package com.velnono.manager.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CtsCustomVideoView extends VideoView {  
	
    public CtsCustomVideoView(Context context) {  
        super(context,null);  
    }  
  
    public CtsCustomVideoView(Context context, AttributeSet attrs) {  
        super(context, attrs, 0);  
    }  
  
    public CtsCustomVideoView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
    }  
  
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // Zero is used only for an UNSPECIFIED spec; under EXACTLY or AT_MOST the full spec size
        // is taken.
        int width =getDefaultSize(0, widthMeasureSpec);   
        int height =getDefaultSize(0, heightMeasureSpec);   
        setMeasuredDimension(width, height); 
        
    }
      
}
