/*
 * A full-width popup that shows a signature pad and hands its two buttons to an Isignature
 * callback. Each callback receives the SignatureView, so the host can clear it or read it. The
 * constructor inflates the layout and sets up a touch handler that closes the popup when a finger
 * is released above the panel. It also sets wrap-content height, focus, a semi-transparent black
 * background and an animation style. setIsignature has to be called before either button is
 * tapped, because onClick calls the callback directly.
 */
package com.evlavik.carhome.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evlavik.carhome.R;
import com.kyanogen.signatureview.SignatureView;

public class TakePhotoPopWin extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private Isignature iSignature;
    private View view;
    private SignatureView view_signature;

    public TakePhotoPopWin(Context mContext) {
        this.mContext = mContext;

        view = LayoutInflater.from(mContext).inflate(R.layout.pop_signature,null);
        view_signature = (SignatureView) view.findViewById(R.id.signature_view);
        view.findViewById(R.id.btn_reset_signature).setOnClickListener(this);
        view.findViewById(R.id.btn_end_signature).setOnClickListener(this);

        setOutsideTouchable(true);
        // On ACTION_UP, a y value above ll_pop's getTop closes the popup. For example, with the
        // panel top at 600, a release at y=400 dismisses it and a release at y=700 does not.
        // Returning true consumes every touch on the root view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.ll_pop).getTop();
                int y = (int) event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y < height){
                        dismiss();
                    }
                }
                return true;
            }
        });
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus lets the popup receive key and touch input ahead of the window underneath it.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.signature_anim);
    }

    public void setIsignature(Isignature isignature){
        this.iSignature = isignature;
    }
    @Override
    public void onClick(View view) {
        // Reset and finish both pass the same SignatureView. Other ids fall through with no
        // action.
        switch (view.getId()){
            case R.id.btn_reset_signature:
                iSignature.restartSign(view_signature);
                break;
            case R.id.btn_end_signature:
                iSignature.endSignature(view_signature);
                break;
        }
    }

    public interface Isignature{
        void restartSign(SignatureView view);
        void endSignature(SignatureView view);
    }
}
