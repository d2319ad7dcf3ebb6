/*
 * Resolves the device's country code through a chain of asynchronous Play services calls.
 * getCountryCode passes getLocation a lookup callback. getLocation checks the location settings,
 * getLastLocation then supplies the last known position, and when that is null
 * requestLocationUpdates waits for one live fix. The Location is then reverse geocoded on a worker
 * thread. Failures pass through onLocationError or onLocationPermissionError, which share the
 * static shouldPromptForLocation flag: the first failure while the flag is set yields a prompting
 * exception, and later failures yield LocationErrorIgnoreException.
 */
package com.cysanix.video.stream.core;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.common.api.internal.zabv;
import com.google.android.gms.common.api.internal.zabw;
import com.google.android.gms.common.api.internal.zaf;
import com.google.android.gms.common.api.internal.zah;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.common.internal.zak;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.zzl;
import com.google.android.gms.location.zzn;
import com.google.android.gms.location.zzo;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.cysanix.video.stream.core.data.main.MainStreamContract;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class ICLocationManager {
    /**
     * Fetches the cached fused location and reports it on the main thread, or routes a missing
     * coarse-location permission to onLocationPermissionError.
     */
    final void getLastLocation(Activity activity, Function1<? super Location, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) {
        // A result of 0 from checkSelfPermission means granted; any other value sends the call to
        // the permission error path, and neither client call is made.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            this.onLocationPermissionError(onFailure);
        } else {
            // The client is built from the application context obtained through ICStreamVideo,
            // while the permission check uses the activity.
            Context context = ICStreamVideo.INSTANCE.getApp$video_stream_release().getApplicationContext();
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
            // This task can succeed with a null Location when no position is cached; callers such
            // as LocationFallback handle that case.
            Task<Location> locationTask = client.getLastLocation();
            locationTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Location>() {
                @Override
                public final void onSuccess(Location it) {
                    onSuccess.invoke(it);
                }
            });
            locationTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                @Override
                public final void onFailure(Exception it) {
                    onFailure.invoke(it);
                }
            });
        }
    }

    /**
     * Checks the device location settings against a 10000 ms interval and 5000 ms fastest-interval
     * request, then obtains a Location through getLastLocation or, as a fallback,
     * requestLocationUpdates.
     */
    private final void getLocation(Activity activity, Function1<? super Location, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(102);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(activity);
        LocationSettingsRequest build = builder.build();
        Task<LocationSettingsResponse> task = client.checkLocationSettings(build);
        // The success path runs on a new single-thread executor, while the failure path uses
        // TaskExecutors.MAIN_THREAD, so the two listeners need not share a thread.
        task.addOnSuccessListener(Executors.newSingleThreadExecutor(), new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public final void onSuccess(LocationSettingsResponse it) {
                String message = it.toString();
                Object[] args = new Object[0];
                timber.log.Timber.d(message, args);
                // Falls back to live location updates when no last known location exists.
                final class LocationFallback extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object location) {
                        invoke((Location) location);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Location it) {
                        if (it != null) {
                            onSuccess.invoke(it);
                        } else {
                            // requestLocationUpdates repeats the permission check, so a revoked
                            // permission still ends in onFailure through
                            // onLocationPermissionError.
                            ICLocationManager.INSTANCE.requestLocationUpdates(activity, onSuccess, onFailure) ;
                        }
                    }

                    LocationFallback() {
                        super(1);
                    }
                }
                // onFailure is passed on unchanged, so permission errors from getLastLocation
                // reach the original caller.
                ICLocationManager.INSTANCE.getLastLocation(activity, new LocationFallback(), onFailure);
            }
        });
        // Only a ResolvableApiException, and only while shouldPromptForLocation is set, shows the
        // settings prompt. Every other failure goes to onLocationError.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public final void onFailure(Exception exception) {
                if (exception instanceof ResolvableApiException) {
                    try {
                        // The flag is static and shared with onLocationError and
                        // onLocationPermissionError. Trace: on the first resolvable failure the
                        // prompt is shown and the flag is cleared. A later failure then reaches
                        // onLocationError with the flag cleared and yields
                        // LocationErrorIgnoreException. No method here sets the flag back to true.
                        if (shouldPromptForLocation) {
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            Activity hostActivity = activity;
                            // 1001 is the request code the activity receives with the outcome of
                            // the settings dialog.
                            resolvable.getStatus().startResolutionForResult(hostActivity, 1001);
                            shouldPromptForLocation = false;
                        } else {
                            onLocationError(onFailure);
                        }
                    }catch (IntentSender.SendIntentException sendEx) {
                        onLocationError(onFailure);
                    }
                } else {
                    onLocationError(onFailure);
                }
            }
        });
    }

    /**
     * Requests live fused location updates on the main looper and delivers only the first result
     * to onSuccess, after checking coarse-location permission as getLastLocation does.
     */
    final void requestLocationUpdates(Activity activity, Function1<? super Location, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            this.onLocationPermissionError(onFailure);
        } else {
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(activity);
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(102);
            // The callback captures client, so the removal in onLocationResult unregisters it from
            // the same client it was registered with.
            LocationCallback locationCallback = new LocationCallback() {
                @Override
                public void onLocationAvailability(LocationAvailability locationAvailability) {
                    // Availability changes are only logged; they never call onSuccess or
                    // onFailure.
                    super.onLocationAvailability(locationAvailability);
                    String message = String.valueOf(locationAvailability);
                    Object[] args = new Object[0];
                    timber.log.Timber.d(message, args);
                }

                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Unregister this callback so only one update is delivered.
                    client.removeLocationUpdates(this);
                    // A null result calls neither callback, even though the callback has already
                    // been removed.
                    if (locationResult != null) {
                        Function1<? super Location, Unit> onSuccess2 = onSuccess;
                        // Last location of the result, or null when it holds none.
                        int size = locationResult.getLocations().size();
                        Location it;
                        if (size == 0) {
                            it = null;
                        } else {
                            List<Location> locations = locationResult.getLocations();
                            // Example: a result with 3 locations yields index 2, the newest entry.
                            size--;
                            it = locations.get(size);
                        }
                        onSuccess2.invoke(it);
                    }
                }
            };
            // Registration completes asynchronously, after this method returns.
            client.requestLocationUpdates(locationRequest, locationCallback, android.os.Looper.getMainLooper());
        }
    }

    /**
     * The first call while shouldPromptForLocation is true reports LocationErrorException and
     * clears the flag. Every later call reports LocationErrorIgnoreException, so only one error
     * reaches the caller as a prompting error.
     */
    final void onLocationError(Function1<? super Throwable, Unit> onFailure) {
        if (shouldPromptForLocation) {
            onFailure.invoke(new MainStreamContract.LocationErrorException());
            shouldPromptForLocation = false;
        }else{
            onFailure.invoke(new MainStreamContract.LocationErrorIgnoreException());
        }
    }

    /**
     * Follows the same one-shot pattern as onLocationError, but the first report is
     * LocationPermissionRequiredException; the flag is shared, so a prompt from either path
     * silences the other.
     */
    final private void onLocationPermissionError(Function1<? super Throwable, Unit> onFailure) {
         if (shouldPromptForLocation) {
             onFailure.invoke(new MainStreamContract.LocationPermissionRequiredException());
             shouldPromptForLocation = false;
         }else{
             onFailure.invoke(new MainStreamContract.LocationErrorIgnoreException());
         }
    }

    /**
     * Runs the location settings check, then takes the last known location or one live update,
     * then reverse geocodes it on a worker thread. onSuccess receives the first address's country
     * code there.
     */
    public final void getCountryCode(final Activity activity, final Function1<? super String, Unit> onSuccess, final Function1<? super Throwable, Unit> onFailure) {
        // Adapts a Location callback to the country-code result, capturing the caller's activity
        // and both callbacks.
        final class CountryCodeLookup extends Lambda implements Function1 {
            private final Activity activity;
            private final Function1 onSuccess;
            private final Function1 onFailure;

            @Override
            public Object invoke(Object o) {
                // The location arrives on the main thread, and the geocoder blocks on the
                // network, so the lookup runs on a worker thread.
                Executors.newSingleThreadExecutor().execute(() -> this.invoke((Location) o));
                return Unit.INSTANCE;
            }

            public final void invoke(Location location) {
               // Any Throwable from building the geocoder or from the lookup, including a null
               // location whose getLatitude throws, becomes an empty list and so goes to
               // onLocationError.
               List addresses;
               try {
                   Geocoder geocoder = new Geocoder(activity);
                   // A maximum of 1 result is requested, so only the nearest address is
                   // considered.
                   addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
               } catch (Throwable exception) {
                   addresses = EmptyList.INSTANCE;
               }
               if(!addresses.isEmpty()) {
                   Function1 function = onSuccess;
                   // The country code comes from the first returned address and is passed to
                   // onSuccess on this worker thread, not the main thread.
                   String region = ((Address) CollectionsKt.first(addresses)).getCountryCode();
                   function.invoke(region);
               }else{
                   // onFailure is also invoked from the worker thread here.
                   ICLocationManager.INSTANCE.onLocationError(onFailure);
               }
            }

            CountryCodeLookup(Activity activity, Function1 onSuccess, Function1 onFailure) {
                super(1);
                this.activity = activity;
                this.onSuccess = onSuccess;
                this.onFailure = onFailure;
            }
        }
        // getLocation drives the whole chain; CountryCodeLookup runs only once a non-null or
        // fallback Location arrives.
        getLocation(activity, new CountryCodeLookup(activity, onSuccess, onFailure), onFailure);
    }

    /**
     * Singleton through which the inner callbacks re-enter the manager; the private constructor
     * prevents other instances.
     */
    public static final ICLocationManager INSTANCE = new ICLocationManager();
    /**
     * Starts true and is cleared by the first prompt or prompting error. It is static, so the
     * state is shared by every call for the lifetime of the class.
     */
    static boolean shouldPromptForLocation = true;

    private ICLocationManager() {
    }
}
