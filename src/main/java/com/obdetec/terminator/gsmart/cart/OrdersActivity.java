package com.obdetec.terminator.gsmart.cart;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obdetec.terminator.gsmart.R;

/**
 * Shows the activity_orders layout only; it loads no data and sets no listeners.
 */
public class OrdersActivity extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
    }
}
