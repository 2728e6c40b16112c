/*
 * Shows a connection-error screen with a version label and the simple name of the failing
 * exception, read from the "exceptionName" extra, plus one button that leaves the screen. The
 * button does not repeat the failed request. It checks whether the shared token, user and
 * store-list singletons are still populated, opens the dashboard if so and login otherwise, then
 * closes this screen.
 */
package br.com.gallaren.view.networkError;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.gallaren.R;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.login.UserContent;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresContent;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresSingleton;
import br.com.gallaren.view.login.LoginActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;

import java.util.List;

public class NetworkErrorScreen extends AppCompatActivity{
    Button tryAgain;

    private TextView versionAppError, exceptionNameTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_error_screen);

        // Views must be bound first, because addListeners and loadContent dereference these
        // fields.
        findViewsByIds();
        addListeners();
        loadContent();
        // Without extras the label keeps its layout text; if the extras lack the key, the label is
        // set to "".
        if (getIntent() != null && getIntent().getExtras() != null) {
            exceptionNameTV.setText(getIntent().getExtras().getString("exceptionName", ""));
        }
    }

    private void loadContent(){
        String messageToUser = getString(R.string.version) + "2.4.4";
        versionAppError.setText(messageToUser);
    }


    private void findViewsByIds(){
        tryAgain = findViewById(R.id.try_connection_again);
        versionAppError = findViewById(R.id.versionAppError);
        exceptionNameTV = findViewById(R.id.exceptionNameTV);
    }

    private void addListeners(){
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tryConnectionAgain();
            }
        });

    }

    private void tryConnectionAgain(){
        String token = AuthenticationSingleton.getInstance().getAccessToken();
        UserContent usuario = UserSingleton.getInstance().getContent();
        List<DashboardStoresContent> lojas = DashboardStoresSingleton.getInstance().getContent();

        // Only null is tested, so a token and user with an empty store list still lead to the
        // dashboard rather than login.
        if(token != null && usuario != null && lojas != null){
            Intent intent = new Intent(NetworkErrorScreen.this, DashboardActivity.class);
            startActivity(intent);
            // finish removes this screen from the back stack, so Back does not return to the error
            // page.
            finish();
        } else {
            Intent intent = new Intent(NetworkErrorScreen.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }


    }
}
