package meltevex.bkm.rapbeatmaker;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import beatserver.BeatsServer;

/** The beats server (stubs/) at the app's address, serving a fresh folder during one test. */
public class BeatsRule extends ExternalResource {
    public File folder;
    BeatsServer server;

    @Override
    protected void before() throws IOException {
        folder = Files.createTempDirectory("beats").toFile();
        server = new BeatsServer(folder, 8765);
    }

    @Override
    protected void after() {
        stop();
    }

    public void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
