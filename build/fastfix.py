#!/usr/bin/env python3
"""Like build/fixpoint.py, but each round also leaves out every file of the compile set that references (by import or
same package, transitively) a file that failed, so the cascade ends in a few rounds. usage: build/fastfix.py CHECKOUT"""
import re, subprocess, sys, os
root = os.path.abspath(sys.argv[1])
pat = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?' + re.escape(root) + r'/(target/src-main/|src/main/java/|target/src-stubs/|stubs/)(\S+?\.(?:kt|java))(?::\[|: \()')
idre = re.compile(r'\b[A-Z][A-Za-z0-9_]*\b')
LOMBOK = re.compile(r'location: .*of type com\.evnotra\.crazy\.entity\.(AskDoctorQuestion|PostDetail)\b')
def compile_set():
    subprocess.run(['python3', 'build/sources.py'], cwd=root, capture_output=True)
    out = []
    for base, pre in (('target/src-main', ''), ('target/src-stubs', 'stubs/')):
        for dp, _, fs in os.walk(os.path.join(root, base)):
            for f in fs:
                if f.endswith(('.java', '.kt')):
                    out.append(pre + os.path.relpath(os.path.join(dp, f), os.path.join(root, base)))
    return out
def src(p):
    return os.path.join(root, 'stubs', p[6:]) if p.startswith('stubs/') else os.path.join(root, 'src/main/java', p)
def pkgdir(p):
    return os.path.dirname(p[6:] if p.startswith('stubs/') else p)
for rnd in range(30):
    r = subprocess.run(['mvn', '-o', '-q', '-B', 'clean', 'compile'], cwd=root, capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('/tmp/fastfix-%d.log' % rnd, 'w').write(out)
    if r.returncode == 0:
        print('round', rnd, 'OK', flush=True); break
    lines = out.splitlines(); bad = set()
    for k, l in enumerate(lines):
        m = pat.match(l)
        # a member that Lombok generates reads as missing while other files fail (Lombok waits for a clean
        # round); it isn't the file's own error
        if m and not any(LOMBOK.search(x) for x in lines[k + 1:k + 4]):
            bad.add(('stubs/' if 'stubs' in m.group(1) else '') + m.group(2))
    if not bad:
        print('round', rnd, 'failed without file errors'); sys.exit(1)
    files = [f for f in compile_set() if f not in bad]
    # reverse references: a file refers to class X of package P if it names X and imports P.X / P.* or sits in P
    gone = {}  # simple name -> set of package dirs
    for b in bad:
        gone.setdefault(os.path.basename(b).rsplit('.', 1)[0], set()).add(pkgdir(b))
    texts = {}
    for f in files:
        try: texts[f] = open(src(f), errors='ignore').read()
        except OSError: texts[f] = ''
    removed = set(bad)
    changed = True
    while changed:
        changed = False
        for f in files:
            if f in removed: continue
            s = texts[f]; mydir = pkgdir(f)
            names = set(idre.findall(s)) & set(gone)
            hit = False
            for n in names:
                for d in gone[n]:
                    q = d.replace('/', '.')
                    if d == mydir or re.search(r'\bimport\s+' + re.escape(q) + r'\.(' + n + r'\b|\*)', s) or (q + '.' + n) in s:
                        hit = True; break
                if hit: break
            if hit:
                removed.add(f); changed = True
                gone.setdefault(os.path.basename(f).rsplit('.', 1)[0], set()).add(mydir)
    with open(os.path.join(root, 'build/excluded.txt'), 'a') as fh:
        for b in sorted(removed): fh.write(b + '\n')
    print('round', rnd, 'errors in', len(bad), 'left out', len(removed), flush=True)
