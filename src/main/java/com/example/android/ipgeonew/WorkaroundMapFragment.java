/*
 * Map fragment that notifies one listener when a touch on the map starts or ends, while leaving
 * the gestures themselves to the map. onCreateView lays a transparent full-size TouchableWrapper
 * over the map view, and its dispatchTouchEvent calls the listener stored by setListener. The
 * listener is used without a check, so setListener must be called before the map can be touched.
 */
package com.example.android.ipgeonew;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.SupportMapFragment;

// Sovrappone alla mappa un livello trasparente che notifica al listener i tocchi ricevuti.

public class WorkaroundMapFragment extends SupportMapFragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TouchableWrapper touchableWrapper = new TouchableWrapper(getActivity());
        touchableWrapper.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup)view).addView(touchableWrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return view;
    }

    public interface OnTouchListener{

        public abstract void onTouch();

    }

    private OnTouchListener mListener;

    public void setListener(OnTouchListener listener){

        mListener = listener;
    }


    public class TouchableWrapper extends FrameLayout{

        public TouchableWrapper(@NonNull Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {

            // Only down and up notify; move and cancel events pass without a callback, so a single
            // tap produces two calls.
            switch (ev.getAction()){

                case MotionEvent.ACTION_DOWN:

                    mListener.onTouch();
                    break;

                case MotionEvent.ACTION_UP:

                    mListener.onTouch();
                    break;

            }

            // The event is not consumed here but handed to normal FrameLayout dispatch, so the map
            // below still receives the gesture.
            return super.dispatchTouchEvent(ev);
        }
    }
}
