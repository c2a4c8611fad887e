/*
 * Builds a service screen whose buttons act for one operator type, read from the "type" string
 * extra of the hosting activity's intent. onCreateView inflates the layout, binds views to fields,
 * then hands that type to setResources for per-type colours (API 23 and up only), to hideButtons,
 * and to onClick, which installs the listeners. Listeners check a card number's length before
 * handing it to AddCredit, open a per-type APN activity, or show confirmation dialogs whose
 * buttons call initSMS or initUSSD. Those two open the messaging app or the dialler with text
 * filled in, so the user still confirms. Every dialog comes from one shared AlertDialog.Builder
 * field.
 */
package af.smdsoft.befrest.fragments;

import af.smdsoft.befrest.R;
import af.smdsoft.befrest.packages.AddCredit;
import af.smdsoft.befrest.packages.awcc.AWCCAPN;
import af.smdsoft.befrest.packages.etisalat.EtisalatAPN;
import af.smdsoft.befrest.packages.mtn.MtnAPN;
import af.smdsoft.befrest.packages.roshan.RoshanAPN;
import af.smdsoft.befrest.packages.salaam.SalaamAPN;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Keeps only view references and one dialog builder. All behaviour is set up again each time the
 * view is created, so nothing here outlives a view.
 */
public class ServiceFragment extends Fragment {
    /**
     * Bound in onCreateView. btnClose and btnSend belong to the add-credit panel, and setResources
     * leaves those two with their layout colours.
     */
    private Button btnAddCredit,btnSend,btnLoan,btn3g,btnApn,btnClose;
    /**
     * Card number input. Its length is checked on send, and the field itself, not its text, is
     * passed to AddCredit.
     */
    private EditText cardNumber;
    /**
     * Panel holding the card field with its send and cancel buttons. It is shown and hidden by the
     * add-credit and cancel buttons.
     */
    private LinearLayout lytAddCredit;
    /**
     * Created in onClick and reused by every dialog button. Each click sets title, message and
     * buttons again before create() builds a new dialog.
     */
    private AlertDialog.Builder dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_services, container, false);
        btnAddCredit = v.findViewById(R.id.btn_add_credit);
        btnSend = v.findViewById(R.id.send);
        btnLoan = v.findViewById(R.id.btn_loan);
        btn3g = v.findViewById(R.id.btn_3g);
        btnApn = v.findViewById(R.id.btn_apn);
        btnClose = v.findViewById(R.id.cancel);
        cardNumber = v.findViewById(R.id.number);
        lytAddCredit = v.findViewById(R.id.lyt_add_credit);

        // The type comes from the activity's intent, not from fragment arguments. Any
        // ServiceFragment in the same activity therefore sees the same type.
        Intent intent = getActivity().getIntent();
        // The type must be non-null. All three methods below switch on it, and switching on a null
        // String throws NullPointerException.
        String type = intent.getStringExtra("type");

        // compound drawable tinting needs API 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setResources(type);
        }
        hideButtons(type);
        // Must run after the findViewById calls above, because every listener it installs uses the
        // bound fields.
        onClick(type);
        return v;
    }

    private void onClick(String type) {
        btnAddCredit.setOnClickListener(v -> {
            // Only reveals the panel. No operator call happens until send is pressed.
            lytAddCredit.setVisibility(View.VISIBLE);
        });
        // Hides the panel and empties the field, so reopening it starts with no stale number or
        // error state from the last try.
        btnClose.setOnClickListener(V -> {
            lytAddCredit.setVisibility(View.GONE);
            cardNumber.setText("");
        });
        // The type is captured by the lambda and switched on at click time. For a type matching no
        // case, pressing send does nothing.
        btnSend.setOnClickListener(v -> {
            switch (type) {
                case "etisalat": {
                    // Needs exactly 15 characters, so entries of 14 or 16 are both rejected. The
                    // error marker on the field and the toast are shown together.
                    if (cardNumber.length() != 15) {
                        cardNumber.setError("خطا⚠");
                        Toast.makeText(getContext(), R.string.enter_correct_number, Toast.LENGTH_SHORT).show();
                    } else {
                        // A new AddCredit is made per click and given the context, this case's
                        // prefix and the field. How the prefix and number are combined is left to
                        // AddCredit.
                        new AddCredit().initAddCredit(getContext(), "*404*", cardNumber);
                    }
                    break;
                }
                case "roshan": {
                    // The remaining four cases use the same check with 14 characters instead of
                    // 15. Apart from that, only the prefix passed to AddCredit differs between
                    // them.
                    if (cardNumber.length() != 14) {
                        cardNumber.setError("خطا⚠");
                        Toast.makeText(getContext(), R.string.enter_correct_number, Toast.LENGTH_SHORT).show();
                    } else {
                        new AddCredit().initAddCredit(getContext(), "*222*", cardNumber);
                    }
                    break;
                }
                case "mtn": {
                    if (cardNumber.length() != 14) {
                        cardNumber.setError("خطا⚠");
                        Toast.makeText(getContext(), R.string.enter_correct_number, Toast.LENGTH_SHORT).show();
                    } else {
                        new AddCredit().initAddCredit(getContext(), "*788*", cardNumber);
                    }
                    break;
                }
                case "salaam": {
                    if (cardNumber.length() != 14) {
                        cardNumber.setError("خطا⚠");
                        Toast.makeText(getContext(), R.string.enter_correct_number, Toast.LENGTH_SHORT).show();
                    } else {
                        new AddCredit().initAddCredit(getContext(), "*777*", cardNumber);
                    }
                    break;
                }
                case "awcc": {
                    if (cardNumber.length() != 14) {
                        cardNumber.setError("خطا⚠");
                        Toast.makeText(getContext(), R.string.enter_correct_number, Toast.LENGTH_SHORT).show();
                    } else {
                        new AddCredit().initAddCredit(getContext(), "*124*", cardNumber);
                    }
                    break;
                }
            }
        });

        // One builder serves all dialogs below. Because it is a field, each click's setter chain
        // changes the same object before create() is called.
        dialog = new AlertDialog.Builder(getActivity());

        // Runs once, at setup time, unlike the send switch. A type matching no case leaves the
        // APN, loan and 3G buttons without listeners.
        switch (type) {
            case "salaam": {
                // Each type opens its own APN activity class through an explicit intent from the
                // hosting activity.
                btnApn.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), SalaamAPN.class);
                    startActivity(intent);
                });
                btnLoan.setOnClickListener(v -> {
                    // Inside the button handlers, the lambda parameter named dialog is the
                    // DialogInterface and hides the builder field. So dialog.dismiss() closes the
                    // shown dialog.
                    dialog.setTitle("قرضه...")
                            .setMessage("آیا مایل با فرضه ۲۰ افانی هستی؟")
                            .setPositiveButton("بلی", (dialog, which) -> {
                                // initUSSD appends a URL-encoded hash. For example, "*742" becomes
                                // "tel:*742%23" before the dialler opens.
                                initUSSD("*742");
                            })
                            .setNegativeButton("خیر", (dialog, which) -> {
                                dialog.dismiss();
                            });
                    dialog.create().show();
                });
                btn3g.setOnClickListener(v -> {
                    dialog.setTitle("3G...")
                            .setMessage("با فعال سازی 3g موافق هستی؟")
                            .setPositiveButton("بلی", (dialog, which) -> {
                                // Opens the messaging app addressed to "740" with "DATA" as the
                                // prefilled body. Nothing is sent until the user sends it there.
                                initSMS("740","DATA");
                            })
                            .setNegativeButton("خیر", (dialog, which) -> {
                                dialog.dismiss();
                            });
                    dialog.create().show();
                });
                break;
            }
            case "etisalat": {
                btnApn.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), EtisalatAPN.class);
                    startActivity(intent);
                });
                btnLoan.setOnClickListener(v -> {
                    dialog.setMessage("با دریافت قرضه موافق هستی؟")
                            .setTitle("قرضه...")
                            .setPositiveButton("بلی", (dialog, which) -> {
                                // Confirming opens an SMS to "3000" with body "20".
                                initSMS("3000", "20");
                            })
                            .setNegativeButton("خیر", (dialog, which) -> {
                                dialog.dismiss();
                            });
                    dialog.create().show();
                });
                btn3g.setOnClickListener(v -> {
                    dialog.setTitle("3G,4G")
                            .setMessage("با فعال سازی 3g ویا 4g موافق هستی؟")
                            .setPositiveButton("3G", (dialog, which) -> {
                                initSMS("3378", "3g");
                            })
                            .setNegativeButton("4g", (dialog, which) -> {
                                initSMS("3378", "4g");
                            })
                            .setNeutralButton("لغو", (dialog, which) -> {
                                dialog.dismiss();
                            });
                    dialog.create().show();
                });
                break;
            }
            case "roshan": {
                btnApn.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), RoshanAPN.class);
                    startActivity(intent);
                });
                btnLoan.setOnClickListener(v -> {
                    dialog.setTitle("قرضه...")
                            .setMessage("می خواهی ۴۰ افغانی کریدیت قرضه بگیری ویا ۱۰۰ MB اینترنت؟")
                            .setPositiveButton("کریدت", (dialog, which) -> {
                                initUSSD("*122");
                            })
                            .setNegativeButton("اینترنت", (dialog, which) -> {
                                initSMS("200", "L100");
                            })
                            .setNeutralButton("لغو", (dialog, which) -> {
                                dialog.dismiss();
                            });
                    dialog.create().show();
                });
                btn3g.setOnClickListener(v -> {
                    dialog.setTitle("3G...")
                            .setMessage("با فعال سازی 3g موافق هستی؟")
                            .setPositiveButton("بلی", (dialog, which) -> {
                                // Confirming composes an SMS to "555" with body "3g".
                                initSMS("555", "3g");
                            })
                            .setNegativeButton("خیر", (dialog, which) -> {
                                dialog.dismiss();
                            });
                    dialog.create().show();
                });
                break;
            }
            case "mtn": {
                btnApn.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(),MtnAPN.class);
                    startActivity(intent);
                });
                btnLoan.setOnClickListener(v -> {
                    dialog.setTitle("قرضه...")
                            .setMessage("با دریافت قرضه موافق هستی؟")
                            .setPositiveButton("بلی", (dialog, which) -> {
                                // Confirming composes an SMS to "404" with body "10".
                                initSMS("404", "10");
                            })
                            .setNegativeButton("خیر", (dialog, which) -> {
                                dialog.dismiss();
                            });
                    dialog.create().show();
                });
                btn3g.setOnClickListener(v -> {
                    dialog.setTitle("3G...")
                            .setMessage("با فعال سازی 3g موافق هستی؟")
                            .setPositiveButton("بلی", (dialog, which) -> {
                                // The body is a single space, so the composer opens addressed to
                                // "667" with almost nothing typed.
                                initSMS("667", " ");
                            })
                            .setNegativeButton("خیر", (dialog, which) -> {
                                dialog.dismiss();
                            });
                    dialog.create().show();
                });
                break;
            }
            case "awcc":{
                btnApn.setOnClickListener(v->{
                    Intent intent = new Intent(getActivity(),AWCCAPN.class);
                    startActivity(intent);
                });
                btnLoan.setOnClickListener(v->{
                    // For this type, the loan and 3G buttons open no dialog and only show a long
                    // toast. Each of them also gets the background drawable set just below.
                    Toast.makeText(getContext(), "Not Available!", Toast.LENGTH_LONG).show();
                });
                btnLoan.setBackground(getResources().getDrawable(R.drawable.color_bg_roshan_them_exotic));
                btn3g.setOnClickListener(v->{
                    Toast.makeText(getContext(), "Not Available!", Toast.LENGTH_LONG).show();
                });
                btn3g.setBackground(getResources().getDrawable(R.drawable.color_bg_roshan_them_exotic));
                break;
            }
        }

    }

    /**
     * Uses ACTION_SENDTO with an "smsto:" URI, so only messaging apps handle it. The "sms_body"
     * extra fills in the text, and the user still sends it. The context comes from getContext(),
     * so the fragment must be attached when a button is pressed.
     */
    private void initSMS(String sendTo, String sendText) {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + sendTo));
        smsIntent.putExtra("sms_body", sendText);
        getContext().startActivity(smsIntent);
    }

    /**
     * Builds a tel: URI from the given code plus an encoded "#". The raw "#" is not used because
     * it would start a URI fragment and be cut from the number.
     */
    private void initUSSD(String USSD) {
        final String ENCODED_HASH = "#";
        String urlEncodedHash = null;
        try {
            // UTF-8 is a charset every Java runtime must support, so this encode returns "%23".
            // The catch branch is not reached in practice.
            urlEncodedHash = URLEncoder.encode(ENCODED_HASH, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // For example, "*122" becomes "tel:*122%23", which the dialler shows as *122#.
        String ussdCode = "tel:" + USSD + urlEncodedHash;
        // ACTION_DIAL only fills in the dialler and needs no call permission. The user presses
        // call to run the code.
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(ussdCode));
        getContext().startActivity(i);
    }

    /**
     * Gives the add-credit, loan, 3G and APN buttons one colour per type, used for both the
     * compound drawable tint and the text. A type matching no case leaves the layout colours
     * unchanged. setCompoundDrawableTintList needs API 23, which is why onCreateView guards the
     * call.
     */
    private void setResources(String type) {
        switch (type) {
            case "etisalat": {
                // Each case repeats the same eight calls with a different colour resource. A new
                // type needs a case here as well as in both switches in onClick.
                btnAddCredit.setCompoundDrawableTintList(getResources().getColorStateList(R.color.EtisalatDark));
                btnAddCredit.setTextColor(getResources().getColor(R.color.EtisalatDark));
                btnLoan.setCompoundDrawableTintList(getResources().getColorStateList(R.color.EtisalatDark));
                btnLoan.setTextColor(getResources().getColor(R.color.EtisalatDark));
                btn3g.setCompoundDrawableTintList(getResources().getColorStateList(R.color.EtisalatDark));
                btn3g.setTextColor(getResources().getColor(R.color.EtisalatDark));
                btnApn.setCompoundDrawableTintList(getResources().getColorStateList(R.color.EtisalatDark));
                btnApn.setTextColor(getResources().getColor(R.color.EtisalatDark));
                break;
            }
            case "roshan": {
                btnAddCredit.setCompoundDrawableTintList(getResources().getColorStateList(R.color.RoshanRed));
                btnAddCredit.setTextColor(getResources().getColor(R.color.RoshanRed));
                btnLoan.setCompoundDrawableTintList(getResources().getColorStateList(R.color.RoshanRed));
                btnLoan.setTextColor(getResources().getColor(R.color.RoshanRed));
                btn3g.setCompoundDrawableTintList(getResources().getColorStateList(R.color.RoshanRed));
                btn3g.setTextColor(getResources().getColor(R.color.RoshanRed));
                btnApn.setCompoundDrawableTintList(getResources().getColorStateList(R.color.RoshanRed));
                btnApn.setTextColor(getResources().getColor(R.color.RoshanRed));
                break;
            }
            case "mtn": {
                btnAddCredit.setCompoundDrawableTintList(getResources().getColorStateList(R.color.MtnBlue));
                btnAddCredit.setTextColor(getResources().getColor(R.color.MtnBlue));
                btnLoan.setCompoundDrawableTintList(getResources().getColorStateList(R.color.MtnBlue));
                btnLoan.setTextColor(getResources().getColor(R.color.MtnBlue));
                btn3g.setCompoundDrawableTintList(getResources().getColorStateList(R.color.MtnBlue));
                btn3g.setTextColor(getResources().getColor(R.color.MtnBlue));
                btnApn.setCompoundDrawableTintList(getResources().getColorStateList(R.color.MtnBlue));
                btnApn.setTextColor(getResources().getColor(R.color.MtnBlue));
                break;
            }
            case "salaam": {
                btnAddCredit.setCompoundDrawableTintList(getResources().getColorStateList(R.color.SalaamDark));
                btnAddCredit.setTextColor(getResources().getColor(R.color.SalaamDark));
                btnLoan.setCompoundDrawableTintList(getResources().getColorStateList(R.color.SalaamDark));
                btnLoan.setTextColor(getResources().getColor(R.color.SalaamDark));
                btn3g.setCompoundDrawableTintList(getResources().getColorStateList(R.color.SalaamDark));
                btn3g.setTextColor(getResources().getColor(R.color.SalaamDark));
                btnApn.setCompoundDrawableTintList(getResources().getColorStateList(R.color.SalaamDark));
                btnApn.setTextColor(getResources().getColor(R.color.SalaamDark));
                break;
            }
            case "awcc":{
                btnAddCredit.setCompoundDrawableTintList(getResources().getColorStateList(R.color.AWCCYellow));
                btnAddCredit.setTextColor(getResources().getColor(R.color.AWCCYellow));
                btnLoan.setCompoundDrawableTintList(getResources().getColorStateList(R.color.AWCCYellow));
                btnLoan.setTextColor(getResources().getColor(R.color.AWCCYellow));
                btn3g.setCompoundDrawableTintList(getResources().getColorStateList(R.color.AWCCYellow));
                btn3g.setTextColor(getResources().getColor(R.color.AWCCYellow));
                btnApn.setCompoundDrawableTintList(getResources().getColorStateList(R.color.AWCCYellow));
                btnApn.setTextColor(getResources().getColor(R.color.AWCCYellow));
                break;
            }
        }
    }

    private void hideButtons(String type) {
    }
}
