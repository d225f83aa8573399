package app.dispatch2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for the plain toolbar screens (update, account blocked, redirect, mobile error): the
 * toolbar's up arrow acts as Back.
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
