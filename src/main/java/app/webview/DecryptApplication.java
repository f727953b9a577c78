package app.webview;

import android.app.Application;
import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import protection.strings.StringDecryptor;

public class DecryptApplication extends Application {
    public static String decryptConfigValue(String input) {
        try {
            String algorithm = StringDecryptor.decryptString("1fc6c86ae0294dee85b0610f91c884c1423bb625ddabdae2ac60202a4200985b612384ed8a0c468fec72931909f53050");
            Cipher cipher = Cipher.getInstance(StringDecryptor.decryptString("582c47e762135c1cfeb530378e435ddd37e068afaa0e019050457eeb7dc522cc"));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(algorithm.getBytes(StringDecryptor.decryptString("284cc5313f89b95afa729ddee34838c4")), 32), StringDecryptor.decryptString("c28143d8f50a4575937d281438c1de7d"));
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(input, Base64.NO_WRAP));

            return new String(decryptedBytes);
        } catch (Exception e) {
            System.exit(0);
        }
        return StringDecryptor.decryptString("80157f7e08a82140e7ad4e0836424ace");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
