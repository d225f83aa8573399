#!/usr/bin/env python3
"""The Android half of the Maven build, run by exec-maven-plugin: python3 build/android.py TARGET

0. Copies the first commit's files that build/sources.txt names (a folder, a file or a glob a
   line, under src/main/java) to TARGET/built-sources, the folder that kotlinc and javac compile.
1. Unpacks the AARs Maven resolved and puts each classes.jar (and its libs/*.jar) into TARGET/classes, so that kotlinc,
   javac and the tests see the library classes.
2. Runs Debian's aapt on src/main/AndroidManifest.xml, src/main/res (and src/main/assets) and the AARs' res/ folders. It
   writes R.java for the app's package, for every other R package the sources import and for each
   library (one set of ids), and TARGET/resources.ap_, the resource package that Robolectric loads.
   aapt is Android 10's: a library resource it cannot link is left out of the link (printed), and
   the styleable entries of newer platform attributes (android:lStar...) that it drops are put back
   into each R.java with the ids of the android-all that Robolectric runs.
"""
import glob, os, re, shutil, subprocess, sys, xml.parsers.expat, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R packages that the project's files import, all given the app's ids.
APP_R_PACKAGES = ['app', 'co.belrabex.hyperkyc', 'app.icon', 'icons', 'app.android.client', 'profile',
                  'app.fees', 'com.ralrevik', 'com.ralrevik.cyravio', 'com.ralrevik.jalterel', 'jalterel',
                  'app.mysdk', 'ui.textfield', 'ui', 'material', 'app.wallet', 'app.store']
# Resource folders for a platform newer than aapt's framework (API 29) cannot link.
NEWER = re.compile(r'-v(\d+)$')


def copy_sources(target, listing):
    out = os.path.join(target, 'built-sources')
    shutil.rmtree(out, ignore_errors=True)
    for line in open(listing, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        matches = glob.glob(os.path.join('src/main/java', line))
        if not matches:
            sys.exit('%s: nothing matches %s' % (listing, line))
        for path in matches:
            files = [path] if os.path.isfile(path) else [
                os.path.join(d, f) for d, _, fs in os.walk(path) for f in fs]
            for f in files:
                dest = os.path.join(out, os.path.relpath(f, 'src/main/java'))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(f, dest)
                same_package_r(f)


SAME_PACKAGE_R = []


def same_package_r(path):
    """Notes the package of a file that reads R without importing one (its own package's R)."""
    if not path.endswith(('.kt', '.java')):
        return
    text = open(path, encoding='utf-8', errors='replace').read()
    if re.search(r'(?<![\w.])R\.[a-z]+\.', text) and not re.search(r'^import [\w.]+\.R;?$', text, re.M):
        package = re.search(r'^package ([\w.]+)', text, re.M)
        if package:
            SAME_PACKAGE_R.append(package.group(1))


def unpack_aars(target):
    """Unpacks each AAR that Maven resolved (TARGET/aars.txt) to TARGET/aar/NAME."""
    aar_root = os.path.join(target, 'aar')
    for aar in open(os.path.join(target, 'aars.txt')).read().strip().split(os.pathsep):
        dest = os.path.join(aar_root, os.path.basename(aar)[:-len('.aar')])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)


def unpack_classes(target):
    aar_root, classes = os.path.join(target, 'aar'), os.path.join(target, 'classes')
    stamp = os.path.join(target, 'aar-classes-2.stamp')
    if os.path.exists(stamp) and os.path.exists(classes):
        return
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aar_root)):
        d = os.path.join(aar_root, name)
        jars = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if (not member.startswith('META-INF/') or member.startswith('META-INF/services/')
                                or member.endswith('.kotlin_module')):
                            z.extract(member, classes)
    open(stamp, 'w').close()


def adapt_values(root):
    """aapt 1 reads neither <id> nor <macro> nor an attr named twice in a styleable: write them as it
    reads them (macros are expanded where they are used)."""
    macros, files = {}, []
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.xml'):
                files.append(os.path.join(d, f))
    for f in files:
        text = open(f, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for f in files:
        text = original = open(f, encoding='utf-8').read()
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"/>', r'<attr name="\1"/>', text)
        text = re.sub(r'<declare-styleable .*?</declare-styleable>', dedupe_attrs, text, flags=re.S)
        if text != original:
            open(f, 'w', encoding='utf-8').write(text)


def dedupe_attrs(match):
    seen, out = set(), []
    for line in match.group(0).split('\n'):
        m = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
        if m and m.group(1) in seen:
            continue
        if m:
            seen.add(m.group(1))
        out.append(line)
    return '\n'.join(out)


def drop_resource(path, line):
    """Leaves out the resource of a values file that spans LINE, or the whole file elsewhere."""
    if os.path.basename(os.path.dirname(path)).startswith('values'):
        spans, depth, parser = [], [0], xml.parsers.expat.ParserCreate()

        def start(name, attrs):
            depth[0] += 1
            if depth[0] == 2:
                spans.append([parser.CurrentLineNumber, None])

        def end(name):
            if depth[0] == 2:
                spans[-1][1] = parser.CurrentLineNumber
            depth[0] -= 1
        parser.StartElementHandler, parser.EndElementHandler = start, end
        lines = open(path, encoding='utf-8').read().split('\n')
        parser.Parse('\n'.join(lines), True)
        for first, last in spans:
            if first <= line <= last:
                print('aapt: left out of the link: %s:%d' % (path.split('/aar-res/')[1], first))
                del lines[first - 1:last]
                open(path, 'w', encoding='utf-8').write('\n'.join(lines))
                return
    print('aapt: left out of the link:', path.split('/aar-res/')[1])
    os.remove(path)


def library_res(target):
    """Copies each AAR's res/ to TARGET/aar-res/NAME, less the folders too new for aapt."""
    aar_root, out = os.path.join(target, 'aar'), os.path.join(target, 'aar-res')
    shutil.rmtree(out, ignore_errors=True)
    dirs, packages = [], []
    for name in sorted(os.listdir(aar_root)):
        res = os.path.join(aar_root, name, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        manifest = open(os.path.join(aar_root, name, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        dest = os.path.join(out, name)
        for sub in os.listdir(res):
            m = NEWER.search(sub)
            if m and int(m.group(1)) > 29:
                continue
            shutil.copytree(os.path.join(res, sub), os.path.join(dest, sub))
        adapt_values(dest)
        dirs.append(dest)
    return dirs, packages


def platform_attrs(target, gen):
    """Puts back the styleable entries of platform attributes newer than aapt's framework."""
    jar = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar'))
    out = subprocess.run(['javap', '-constants', '-cp', jar[0], 'android.R$attr'], capture_output=True, text=True).stdout
    ids = {n: int(v) for n, v in re.findall(r'int (\w+) = (\d+);', out)}
    fields = {}  # styleable -> the names of its entries in the libraries' R.txt
    for txt in glob.glob(os.path.join(target, 'aar', '*', 'R.txt')):
        text = open(txt).read()
        arrays = re.findall(r'^int\[\] styleable (\w+) ', text, re.M)
        for name in re.findall(r'^int styleable (\w+) \d+$', text, re.M):
            parent = max((a for a in arrays if name.startswith(a + '_')), key=len, default=None)
            if parent:
                fields.setdefault(parent, set()).add(name)
    for path in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(path).read()
        present = set(re.findall(r' int (\w+) = ', text))
        for parent, names in fields.items():
            new = {n: ids[n.split('_android_')[1]] for n in names if '_android_' in n
                   and n.split('_android_')[1] in ids and n not in present}
            m = re.search(r'int\[\] %s = \{([^}]*)\};' % parent, text)
            if not new or not m:
                continue
            old = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
            idx = {f: old[int(i)] for f, i in re.findall(r' int (%s_\w+) = (\d+);' % parent, text) if f in names}
            order = sorted(set(old) | set(new.values()))
            decl = ''.join('\n        public static final int %s = %d;' % (f, order.index(v)) for f, v in new.items())
            text = text.replace(m.group(0), 'int[] %s = { %s };%s' % (parent, ', '.join('0x%08x' % v for v in order), decl))
            for f, v in idx.items():
                text = re.sub(r' int %s = \d+;' % f, ' int %s = %d;' % (f, order.index(v)), text)
        open(path, 'w').write(text)


def main():
    target = os.path.abspath(sys.argv[1])
    copy_sources(target, sys.argv[2] if len(sys.argv) > 2 else 'build/sources.txt')
    unpack_aars(target)
    unpack_classes(target)
    lib_dirs, lib_packages = library_res(target)
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, 'resources.ap_')
    extra = ':'.join(dict.fromkeys(APP_R_PACKAGES + SAME_PACKAGE_R + lib_packages))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-J', gen, '-F', apk,
           '--extra-packages', extra, '-S', 'src/main/res']
    for d in lib_dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    for attempt in range(200):
        run = subprocess.run(cmd, capture_output=True, text=True)
        if run.returncode == 0:
            break
        # A library resource that aapt cannot link is left out, and aapt runs again.
        bad = {}
        for f, line in re.findall(r'^(\S+?\.xml):(\d+): error', run.stderr, re.M):
            f = os.path.abspath(f)
            if f.startswith(os.path.join(target, 'aar-res')) and os.path.exists(f):
                bad.setdefault(f, set()).add(int(line))
        missing = re.findall(r'unable to find attribute (\S+)', run.stderr)
        for d, _, fs in os.walk(os.path.join(target, 'aar-res')):
            for f in fs:
                path = os.path.join(d, f)
                if not missing or not f.endswith('.xml'):
                    continue
                text = open(path, encoding='utf-8').read()
                for attr in missing:
                    text = text.replace('<attr name="%s"/>' % attr, '')
                open(path, 'w', encoding='utf-8').write(text)
        if not bad and not missing:
            sys.stderr.write(run.stderr)
            sys.exit(run.returncode)
        for f, lines in bad.items():
            for line in sorted(lines, reverse=True):
                if os.path.exists(f):
                    drop_resource(f, line)
    else:
        sys.exit('aapt: too many library resources fail to link')
    platform_attrs(target, gen)
    config = os.path.join(target, 'classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.abspath('src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % os.path.abspath('src/main/assets'))
        f.write('android_custom_package=ralrevik.application\n')


if __name__ == '__main__':
    main()
