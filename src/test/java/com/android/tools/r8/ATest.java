/*
 * Builds one dex file from a tiny class during class setup. The JDK compiler compiles the class,
 * and D8 turns it into classes.dex, whose path is shared in the static dex field. Each test then
 * passes that dex to A.a with different builder options and checks the text written to a file, to
 * a directory or to standard output.
 */
package com.android.tools.r8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.tools.ToolProvider;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Disassembles a dex file, made by the jar's D8 from a class compiled here, to each output
 * that A.b chooses: a file (B), a directory (z) and standard output (D).
 */
public class ATest {
  /**
   * A class-level TemporaryFolder holds the source, class, dex and every output, and is deleted
   * after all tests finish.
   */
  @ClassRule public static final TemporaryFolder tmp = new TemporaryFolder();
  private static Path dex;

  @BeforeClass
  public static void buildDex() throws Exception {
    // The source is written at the folder root, and with -d set to that root javac puts
    // Hello.class beside it, where D8 reads it.
    Path src = Files.writeString(tmp.getRoot().toPath().resolve("Hello.java"),
        "public class Hello { public static String greet() { return \"hi\"; } }");
    // run returns 0 on success; the null streams send compiler messages to the standard streams.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "--release", "8",
        "-d", tmp.getRoot().toString(), src.toString()));
    Path out = tmp.newFolder("dex").toPath();
    // DexIndexed output writes classes.dex into out, which is the path kept in dex.
    D8.run(D8Command.builder().addProgramFiles(tmp.getRoot().toPath().resolve("Hello.class"))
        .setOutput(out, OutputMode.DexIndexed).build());
    dex = out.resolve("classes.dex");
  }

  @Test
  public void smaliToFile() throws Exception {
    // The out subfolder is not created by the test itself.
    Path file = tmp.getRoot().toPath().resolve("out/hello.smali");
    // With c(true) and a file path, the file must hold smali text for Hello and the greet
    // signature.
    A.a(A.a.c().addProgramFiles(dex).c(true).c(file).build());
    String smali = Files.readString(file);
    assertTrue(smali, smali.contains(".class public LHello;"));
    assertTrue(smali, smali.contains(".method public static greet()Ljava/lang/String;"));
  }

  @Test
  public void dumpToDirectory() throws Exception {
    Path dir = tmp.newFolder("dump").toPath();
    // Given a directory, a Hello.dump file is expected inside it.
    A.a(A.a.c().addProgramFiles(dex).c(dir).build());
    String dump = Files.readString(dir.resolve("Hello.dump"));
    assertTrue(dump, dump.contains("# Class: 'Hello'"));
    assertTrue(dump, dump.contains("java.lang.String Hello.greet()"));
  }

  @Test
  public void dumpToStandardOutput() throws Exception {
    // Standard output is swapped for a buffer and restored in finally, so a failing call never
    // leaves System.out redirected for later tests.
    PrintStream stdout = System.out;
    ByteArrayOutputStream captured = new ByteArrayOutputStream();
    System.setOut(new PrintStream(captured, true));
    try {
      // With no output option set, the text is expected on standard output.
      A.a(A.a.c().addProgramFiles(dex).build());
    } finally {
      System.setOut(stdout);
    }
    assertTrue(captured.toString(), captured.toString().contains("java.lang.String Hello.greet()"));
  }
}
