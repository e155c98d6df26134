/*
 * Runs a password login through LoginPresenter against the stub server and checks which message
 * reaches the view when the login fails. Each test builds a presenter with a recording view, calls
 * pswLogin, then waits until the view has either a response or a message. The first test sends a
 * wrong password for the seeded account. The second points the base URL property at a port with
 * nothing listening, builds its own DataManager through the component, and puts the property back
 * afterwards.
 */
package com.dravidor.dianrui.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;


import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.injector.component.DaggerAppComponent;
import com.dravidor.dianrui.injector.module.AppModule;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.login.contract.LoginContract;
import com.dravidor.dianrui.module.login.presenter.LoginPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import stubserver.StubServer;

/**
 * Login through the app's own wiring (BaseApplication -> AppModule -> DataManager -> LoginPresenter
 * -> BaseSubscriber) against the stub server on loopback: each BaseSubscriber error branch reaches
 * the view (LoginTest covers a successful login).
 */
@RunWith(StubServerRunner.class)
public class LoginJoiningTest {

    private final StubServer server = StubServerRunner.server();

    @Before
    public void seedPassword() {
        // Runs before each test so the seeded mobile's password is known; the refused-login test
        // sends a different one.
        server.state().userByMobile("13800000001").put("password", "123456");
    }

    /**
     * Keeps only the last response and the last message; the loading callbacks are left empty
     * because no test checks them.
     */
    static class View implements LoginContract.View {
        LoginResponse loggedIn;
        String message;

        @Override
        public void loginSuccess(String token, LoginResponse response) {
            loggedIn = response;
        }

        @Override
        public void showMessage(String msg) {
            message = msg;
        }

        @Override
        public void showLoading(String msg) {
        }

        @Override
        public void hideLoading() {
        }
    }

    private View login(DataManager dataManager, String mobile, String password) throws Exception {
        View view = new View();
        // The presenter gets the DataManager it is given, so a test can pass one built for an
        // unreachable address instead of the shared instance.
        LoginPresenter presenter = new LoginPresenter(null, dataManager);
        presenter.attachView(view);
        presenter.pswLogin(mobile, password);
        // Either callback ends the wait, so a failure returns as promptly as a success and the
        // caller asserts which one came.
        StubServerRunner.waitUntil(() -> view.loggedIn != null || view.message != null);
        return view;
    }

    @Test
    public void refusedLoginShowsTheServersMessage() throws Exception {
        View view = login(DataManager.getInstance(), "13800000001", "wrong");

        assertNull(view.loggedIn);
        assertEquals("手机号或密码错误", view.message);
        // A refused login must leave the shared DataManager logged out, not just keep quiet.
        assertFalse(DataManager.getInstance().isLogin());
    }

    @Test
    public void unreachableServerShowsTheConnectionText() throws Exception {
        int closedPort;
        // Binding port 0 lets the system choose a free port, and the try block closes the socket
        // at once, so nothing listens there when the login connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(AppModule.BASE_URL_PROPERTY, "http://127.0.0.1:" + closedPort + "/index.php/");
        try {
            // Building a DataManager here, after the property changes, gives one whose requests go
            // to the closed port.
            DataManager dm = DaggerAppComponent.builder()
                    .appModule(new AppModule((BaseApplication) RuntimeEnvironment.getApplication()))
                    .build().getDataManager();
            View view = login(dm, "13800000001", "123456");

            assertNull(view.loggedIn);
            assertEquals("网络中断，请检查您的网络状态", view.message);
        } finally {
            // The finally block restores the stub server's URL even when an assertion fails, so
            // later tests reach the stub server again.
            System.setProperty(AppModule.BASE_URL_PROPERTY, server.baseUrl());
        }
    }
}
