/*
 * Describes a client API as a generic holder of a Builder, whose buildClient turns a context,
 * looper, client settings, options and connection callbacks into a Client. Client lists the
 * connection lifecycle, service lookup and account queries that a built client answers. Options
 * may expose an Android Account or a Google sign-in account. The key and base builder types carry
 * only their type parameters and declare no members.
 */
package app.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Set;

/**
 * O fixes the options type that the stored builder is declared with, so one Api instance is tied
 * to one kind of Options.
 */
public final class Api<O extends Api.Options> {
    /**
     * A constant string, the same for every instance, whatever builder is passed in.
     */
    public final String tag = "ClientTelemetry.API";
    public final Builder<?, O> builder;

    public Api(Builder clientBuilder, ClientKey clientKey) {
        // The double cast through the raw Builder type turns the raw argument into Builder<?, O>
        // without a compile error; nothing checks O at runtime.
        this.builder = (Builder<?, O>) (Builder) clientBuilder;
    }

    public interface Client {
        void connect(BaseGmsClient.ConnectionProgressReportCallbacks connectCallbacks);

        void disconnect();

        String getEndpointPackageName();

        int getMinApkVersion();

        String getPackageName();

        Feature[] getRequiredFeatures();

        Set<Scope> getScopes();

        void getServiceFromBroker(IAccountAccessor serviceBroker, Set<Scope> scopes);

        void getRemoteService(BaseGmsClient.SignOutCallbacks accountService);

        boolean isConnected();

        boolean isConnecting();

        void setAccountName(String accountName);

        boolean requiresAccount();

        boolean requiresGooglePlayServices();
    }

    public interface Options {
        public interface AccountOptions extends Options {
            Account getAccount();
        }

        public interface GoogleOptions extends Options {
            GoogleSignInAccount getGoogleSignInAccount();
        }
    }

    /**
     * Key types carry only the client type C as a type parameter and hold no state.
     */
    public static class BaseClientKey<C> {
    }

    @VisibleForTesting
    public static final class ClientKey<C extends Client> extends BaseClientKey<C> {
    }

    @VisibleForTesting
    public static abstract class BaseBuilder<T, O> {
    }

    @VisibleForTesting
    public static abstract class Builder<T extends Client, O> extends BaseBuilder<T, O> {
        @Deprecated
        public Client buildClientLegacy(Context context, Looper looper, ClientSettings clientSettings, Options options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            // Passes every argument unchanged to buildClient, so a subclass that overrides only
            // buildClient serves both entry points.
            return buildClient(context, looper, clientSettings, options, connectionCallbacks, connectionFailedListener);
        }

        public Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Options options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
            // The default throws, so every concrete builder must override buildClient before an
            // Api built from it can make a client.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }
}
