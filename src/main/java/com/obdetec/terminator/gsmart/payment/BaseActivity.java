package com.obdetec.terminator.gsmart.payment;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the payment screen: it names its layout. */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutResource();
}
