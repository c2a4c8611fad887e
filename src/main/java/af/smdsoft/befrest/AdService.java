/*
 * Loads one random ad from Firebase Realtime Database into a banner through three chained single
 * reads. First the keys under "adsCount" pick a category, then the child keys of ads/<category>
 * pick an entry, then that entry's fields fill the views. The entry's "views" counter is
 * incremented and written back, and a tap on the image opens a dialog whose buttons depend on the
 * entry's "type". The constructor only stores the views and context, and init starts the chain.
 * Every later step runs inside listener callbacks, which the Android Firebase SDK delivers on the
 * main thread.
 */
package af.smdsoft.befrest;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Each init call reads the database again and can show a different ad. A repeat call also replaces
 * the image click listener, so the last ad loaded decides what a tap does.
 */
public class AdService {

    /**
     * The banner container is made visible only once an ad entry has been read.
     */
    RelativeLayout adLayout;
    ImageView adImage;
    TextView tvName;
    /**
     * Set from the system download service when an "app" ad's download button is pressed.
     */
    private DownloadManager downloadManger;
    private Object getCallCapablePhoneAccount;

    /**
     * The context is used to build AlertDialogs and start activities, so it needs to be an
     * Activity or another context able to show dialog windows.
     */
    private Context context;
    private TextView tvViews;

    /**
     * Stores its arguments without touching the database; nothing loads until init is called.
     */
    public AdService(Context context, RelativeLayout adLayout, ImageView adImage, TextView tvName , TextView tvViews) {
        this.context = context;
        this.adLayout = adLayout;
        this.adImage = adImage;
        this.tvName = tvName;
        this.tvViews = tvViews;

    }

    /**
     * Each of the three steps registers a single-value listener, so it reads once and does not
     * keep watching for later changes. Each step starts only from inside the previous step's
     * onDataChange.
     */
    public void init() {
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference();
        // Only the keys of the "adsCount" children are used, never their values. Each key names a
        // category that is then looked up under "ads".
        DatabaseReference categoryRef = myRef.child("adsCount");
        categoryRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<String> categoryKeyList = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    categoryKeyList.add(ds.getKey());
                }
                // With no categories the chain stops quietly and the banner is left as it was.
                int categoryCount = categoryKeyList.size();
                if (categoryCount == 0) return;
                // nextInt(n) returns 0 to n-1 with equal chance. With three keys, for example,
                // each category has a one-in-three chance.
                int categoryId = new Random().nextInt(categoryCount);
                // If a key exists under "adsCount" but not under "ads", this snapshot has no
                // children, and the empty check below ends the chain.
                DatabaseReference categoryValueRef = myRef.child("ads").child(categoryKeyList.get(categoryId));
                categoryValueRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        List<String> countKeyList = new ArrayList<>();
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            countKeyList.add(ds.getKey());
                        }
                        int countCount = countKeyList.size();
                        // An empty category also ends the chain without showing anything or giving
                        // any message.
                        if (countCount == 0) return;
                        // Picks the entry the same way as the category, so each entry's chance is
                        // one over the category count, times one over its own category's size.
                        int countId = new Random().nextInt(countCount);
                        categoryValueRef.child(countKeyList.get(countId)).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {
                            // The banner is shown before any field is checked, so an entry with
                            // missing fields still appears, with empty text or no image.
                            adLayout.setVisibility(View.VISIBLE);
                            String name = dataSnapshot.child("name").getValue(String.class);
                            String image = dataSnapshot.child("image").getValue(String.class);
                            String desc = dataSnapshot.child("desc").getValue(String.class);
                            String link = dataSnapshot.child("link").getValue(String.class);
                            String number = dataSnapshot.child("number").getValue(String.class);
                            String adType = dataSnapshot.child("type").getValue(String.class);
                            // The counter is stored as a string, not a number, and is written back
                            // as a string too.
                            String  viewSString =dataSnapshot.child("views").getValue(String.class);
                            int newView;
                            // Integer.parseInt throws NumberFormatException for null as well as
                            // for non-numeric text. A missing or malformed counter therefore
                            // restarts at 0 and is saved as "1"; a stored "41" becomes "42".
                            try {
                                newView = Integer.parseInt(viewSString);
                            } catch (NumberFormatException e) {
                                newView = 0;
                            }
                            newView++;
                            viewSString = String.valueOf(newView);
                            // Writes the incremented count back to this entry's own "views" child
                            // with a plain setValue, and shows the same value in the banner.
                            dataSnapshot.child("views").getRef().setValue(viewSString);
                            tvViews.setText(viewSString);
                            tvName.setText(name);
                            // Picasso downloads the image off the main thread, resizes it to 360
                            // by 200 pixels and places it into the ImageView.
                            Picasso.get().load(image)
                                    .resize(360, 200)
                                    .into(adImage);

                            // The listener captures this entry's values, so a later dialog always
                            // refers to the ad shown at that moment.
                            adImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    // A null type shows the generic invitation dialog in the else
                                    // branch. A non-null type that matches none of the four cases
                                    // shows no dialog at all.
                                    if (adType != null) {
                                        switch (adType) {
                                            // "product" offers a visit button that opens the link,
                                            // plus call and cancel buttons that only close the
                                            // dialog.
                                            case "product":
                                                builder
                                                        .setTitle(name)
                                                        .setIcon(R.mipmap.ic_launcher)
                                                        .setMessage("از وبسایت محصول " + name + " دیدن نمائید!" + "\n" + "\n" +
                                                                "ویا هم به شماره تلفن آن تماس بگیرید")
                                                        .setPositiveButton("بازدید", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                try {
                                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                                    intent.setData(Uri.parse("http://" + link));
                                                                    context.startActivity(intent);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                    Toast.makeText(context, "خطا!!!", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        })
                                                        .setNegativeButton("تماس", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                            }
                                                        })
                                                        .setNeutralButton("لغو", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        })
                                                        .create()
                                                        .show();
                                                break;
                                            // "website" offers only the link button and a cancel
                                            // button.
                                            case "website":
                                                builder
                                                        .setTitle(name)
                                                        .setIcon(R.mipmap.ic_launcher)
                                                        .setMessage("از وبسایت " + name + " دیدن نمائید!" + "\n" + "\n" +
                                                                "مطمئن هستم که از وبسایت خوش تان خواهد آمد...")
                                                        .setPositiveButton("لینک", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                try {
                                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                                    intent.setData(Uri.parse("http://" + link));
                                                                    context.startActivity(intent);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                    Toast.makeText(context, "خطا!!!", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        })
                                                        .setNegativeButton("لغو", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        })
                                                        .create()
                                                        .show();
                                                break;
                                            // "app" queues a file download through the system
                                            // DownloadManager instead of opening a browser.
                                            case "app":
                                                builder
                                                        .setTitle(name)
                                                        .setIcon(R.mipmap.ic_launcher)
                                                        .setMessage("آیا مایل هستید که برنامه " + name + " را دانلود نمائید؟")
                                                        .setPositiveButton("دانلود", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // The progress dialog is shown and then dismissed
                                                                // within this same click, because enqueue returns at
                                                                // once while the system service carries out the
                                                                // download.
                                                                ProgressDialog progressDialog = new ProgressDialog(context);
                                                                progressDialog.setMessage("در حال دانلود...");
                                                                progressDialog.setCancelable(true);
                                                                progressDialog.setButton("Cancel", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        progressDialog.dismiss();
                                                                    }
                                                                });
                                                                progressDialog.show();
                                                                // A null or empty link shows an error toast and
                                                                // stops before any request is made.
                                                                if (link == null || link.equals("")) {
                                                                    Toast.makeText(context, "خطا در دانلود!!!", Toast.LENGTH_SHORT).show();
                                                                    progressDialog.dismiss();
                                                                } else {
                                                                    downloadManger = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://" + link));
                                                                    // The system notification is visible during the
                                                                    // download and stays after it completes.
                                                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                                    // Saves into the app-specific external Downloads
                                                                    // folder, using the ad's name as the file name. That
                                                                    // folder needs no storage permission.
                                                                    request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
                                                                    downloadManger.enqueue(request);
                                                                    progressDialog.dismiss();

                                                                }
                                                            }
                                                        })
                                                        .setNegativeButton("لغو", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        })
                                                        .create()
                                                        .show();
                                                break;
                                            // "myads" offers a link button along with call and
                                            // cancel buttons that only close the dialog.
                                            case "myads":
                                                builder
                                                        .setTitle(name)
                                                        .setMessage("اگر میخواهید برنامه، وبسایت، مکان ویا محصولات خودرا برای کاربران ما به نمایش بگزارید با ما از طریق گزینه های زیر به تماس شوید!")
                                                        .setIcon(R.mipmap.ic_launcher)
                                                        .setPositiveButton("لینک", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                try {
                                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                                    intent.setData(Uri.parse("http://" + link));
                                                                    context.startActivity(intent);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                    Toast.makeText(context, "خطا!!!", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        })
                                                        .setNegativeButton("تماس", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        })
                                                        .setNeutralButton("لغو", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        })
                                                        .create()
                                                        .show();
                                                break;
                                        }
                                    } else {
                                        // With no type set, a generic dialog invites advertisers
                                        // and still opens the entry's link from its positive
                                        // button.
                                        builder
                                                .setIcon(R.mipmap.ic_launcher)
                                                .setTitle("اعلانات شما در برنامه")
                                                .setMessage("اگر میخواهید اعلانات برنامه، محصول ویا وبسایت و... را در برنامه ما بگزارید با به تماس شوید!")
                                                .setPositiveButton("لینک", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        try {
                                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                                            intent.setData(Uri.parse("http://" + link));
                                                            context.startActivity(intent);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            Toast.makeText(context, "خطا!!!", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                })
                                                .setNegativeButton("تماس", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                })
                                                .setNeutralButton("لغو", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                })
                                                .create()
                                                .show();

                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                    }

                    // A failed read of the chosen category shows the error in a toast. A failed
                    // read of the single entry above is ignored.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        Toast.makeText(context, "Data " + databaseError, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // A failed read of "adsCount" also shows the database error in a toast, and the chain
            // goes no further.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Toast.makeText(context, "Data " + databaseError, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the stored field as it is; nothing in this class assigns it.
     */
    private Object getCallCapablePhoneAccounts() {
        return getCallCapablePhoneAccount;
    }
}
