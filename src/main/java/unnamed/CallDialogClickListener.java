/*
 * Dialog button handler that starts a phone call to the number given at construction, using the
 * context it was built with.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class CallDialogClickListener implements DialogInterface.OnClickListener{

  final String phoneNumber;
  final Context context;

  public CallDialogClickListener(String phoneNumber,Context context){
    this.phoneNumber = phoneNumber;
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog,int which){
    // ACTION_CALL places the call directly instead of opening the dialer, so it needs the call
    // permission. The button pressed (which) is not checked.
    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNumber));
    context.startActivity(callIntent);
  }
}
