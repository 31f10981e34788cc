package meltevex.bkm.rapbeatmaker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The start command (README): starts the app from its launcher under Robolectric, then reads one
 * command a line from standard input, as a user acts on the phone:
 * tap ID|TEXT, type ID TEXT, back, wait SECONDS, push LOCAL REMOTE, mic REMOTE, ls REMOTE, pull REMOTE LOCAL,
 * screen, shot FILE.png, quit. The beats server (stubs/) serves the wav files of the folder that
 * -Dbeats.dir names (default: beats).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneShell {
    @Test
    public void run() throws Exception {
        beatserver.BeatsServer beats = new beatserver.BeatsServer(
                new File(System.getProperty("beats.dir", "beats")).getAbsoluteFile(), 8765);
        try {
            commands(new Phone(System.out));
        } finally {
            beats.stop();
        }
    }

    void commands(Phone phone) throws Exception {
        phone.launch();
        phone.screen();
        BufferedReader in = new BufferedReader(new InputStreamReader(new java.io.FileInputStream(System.getProperty("phone.input", "/dev/stdin"))));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            try {
                switch (words[0]) {
                    case "tap": phone.tap(rest); break;
                    case "type": {
                        String[] parts = rest.split("\\s+", 2);
                        phone.type(parts[0], parts.length > 1 ? parts[1] : "");
                        break;
                    }
                    case "back": phone.back(); break;
                    case "wait": phone.waitSeconds(Double.parseDouble(rest)); break;
                    case "push": {
                        String[] parts = rest.split("\\s+");
                        phone.push(new File(parts[0]), parts[1]);
                        break;
                    }
                    case "ls": phone.ls(rest); break;
                    case "mic": phone.mic(Phone.storage(rest)); break;
                    case "pull": {
                        String[] parts = rest.split("\\s+");
                        phone.pull(parts[0], new File(parts[1]));
                        break;
                    }
                    case "screen": phone.screen(); break;
                    case "shot": phone.shot(new File(rest)); break;
                    case "quit": return;
                    case "": break;
                    default: System.out.println("unknown command: " + words[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            if (!words[0].equals("screen") && !words[0].isEmpty()) {
                System.out.println("now on: " + phone.describeTop());
            }
        }
    }
}
